/* Stand-in for Minecraft's difficulty; field_5807 is hard. */
package net.minecraft;

public enum class_1267 {
	NORMAL, field_5807
}
