/* Stand-in for Minecraft's status effects, named by their fields. */
package net.minecraft;

public interface class_1294 {
	String field_5904 = "field_5904", field_5910 = "field_5910", field_5909 = "field_5909", field_5903 = "field_5903", field_5899 = "field_5899";
}
