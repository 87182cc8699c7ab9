/* Stand-in for Minecraft's blocks: dirt and grass. */
package net.minecraft;

public interface class_2246 {
	String field_10566 = "field_10566", field_10219 = "field_10219";
}
