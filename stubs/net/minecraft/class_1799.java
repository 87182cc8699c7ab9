/* Stand-in for Minecraft's item stack: its item, or null for none. */
package net.minecraft;

public record class_1799(Object method_7909) {
}
