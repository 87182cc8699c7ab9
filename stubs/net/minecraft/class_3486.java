/* Stand-in for Minecraft's fluid tags: water. */
package net.minecraft;

public interface class_3486 {
	String field_15517 = "field_15517";
}
