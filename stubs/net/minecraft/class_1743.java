/* Stand-in for Minecraft's axe item. */
package net.minecraft;

public class class_1743 {
}
