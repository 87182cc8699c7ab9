/* Stand-in for Minecraft's hostile mob: an entity with a target and a follow range. */
package net.minecraft;

public class class_1588 extends class_1309 {
	public class_1309 target;

	public class_1588() { attributes.put(class_5134.field_23717, new class_1324(16)); }
	public class_1309 method_5968() { return target; }
	public void method_5980(class_1309 target) { this.target = target; }
}
