/* Stand-in for Minecraft's damage source: its attacker and its method_60489 flag. */
package net.minecraft;

public record class_1282(class_1309 method_5529, boolean method_60489) {
}
