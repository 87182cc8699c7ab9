/* Stand-in for Minecraft's zombie kind; its class_1299 tells which one. */
package net.minecraft;

public class class_1642 extends class_1588 {
}
