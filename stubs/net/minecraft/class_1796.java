/* Stand-in for Minecraft's item cooldowns: ticks by item. */
package net.minecraft;

public class class_1796 extends java.util.HashMap<Object, Integer> {
	public void method_7906(Object item, int ticks) { put(item, ticks); }
}
