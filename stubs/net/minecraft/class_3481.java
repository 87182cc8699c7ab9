/* Stand-in for Minecraft's block tags: doors and logs. */
package net.minecraft;

public interface class_3481 {
	String field_15494 = "field_15494", field_15475 = "field_15475";
}
