/* Stand-in for Minecraft's server player: its messages go to the world's log. */
package net.minecraft;

public class class_3222 extends class_1657 {
	public void method_5773() { super.method_5773(); }
	public class_3218 method_51469() { return (class_3218) world; }
	public void method_7353(class_2561 message, boolean overlay) { world.log.add("message " + message.string()); }
}
