/* Stand-in for Minecraft's hunger: food and exhaustion. */
package net.minecraft;

public class class_1702 {
	public int food = 20;
	public float exhaustion;

	public void method_7583(float exhaustion) { this.exhaustion += exhaustion; }
	public int method_7586() { return food; }
	public void method_7580(int food) { this.food = food; }
}
