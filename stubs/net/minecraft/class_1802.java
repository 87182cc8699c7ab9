/* Stand-in for Minecraft's items: the shield. */
package net.minecraft;

public interface class_1802 {
	Object field_8255 = "field_8255";
}
