/* Stand-in for Minecraft's block state, which here also serves as the fluid state. */
package net.minecraft;

import java.util.List;

public record class_2680(String block, String... tags) {
	public boolean method_27852(String block) { return this.block.equals(block); }
	public boolean method_26164(String tag) { return List.of(tags).contains(tag); }
	public boolean method_15767(String tag) { return method_26164(tag); }
}
