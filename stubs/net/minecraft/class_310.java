/* Stand-in for Minecraft's client: it starts and runs, and nothing more. */
package net.minecraft;

public class class_310 {
	public static void main(String[] args) { new class_310().method_1514(); }
	public void method_1514() { System.out.println("[client] running"); }
}
