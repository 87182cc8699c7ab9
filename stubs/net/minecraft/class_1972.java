/* Stand-in for Minecraft's biome keys; a world's biome is one of them. */
package net.minecraft;

public class class_1972 {
	public static final class_1972 field_9424 = new class_1972();

	public boolean method_40225(class_1972 key) { return this == key; }
}
