/* Stand-in for Minecraft's random: floats from any source, so a test can set them. */
package net.minecraft;

public record class_5819(java.util.function.Supplier<Float> source) {
	public float method_43057() { return source.get(); }
}
