/* Stand-in for Minecraft's attributes. */
package net.minecraft;

public interface class_5134 {
	String field_23717 = "field_23717";
}
