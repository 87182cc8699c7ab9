/* Stand-in for Minecraft's player: hunger, cooldowns and a breaking speed of 1. */
package net.minecraft;

public class class_1657 extends class_1309 {
	public final class_1796 cooldowns = new class_1796();
	public final class_1702 hunger = new class_1702();

	public void method_5773() { super.method_5773(); }
	public boolean method_5643(class_1282 source, float amount) { return super.method_5643(source, amount); }
	public float method_7351(class_2680 state) { return 1; }
	public class_1796 method_7357() { return cooldowns; }
	public class_1702 method_7344() { return hunger; }
}
