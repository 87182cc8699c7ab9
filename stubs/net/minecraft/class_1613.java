/* Stand-in for Minecraft's skeleton. */
package net.minecraft;

public class class_1613 extends class_1588 {
}
