/* Stand-in for Minecraft's block position; a facing is a one-block step. */
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public class_2338 method_10084() { return new class_2338(x, y + 1, z); }
	public class_2338 method_10093(class_2338 facing) { return new class_2338(x + facing.x, y + facing.y, z + facing.z); }
}
