/* Stand-in for Minecraft's vector. */
package net.minecraft;

public class class_243 {
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public class_243 method_1020(class_243 o) { return new class_243(field_1352 - o.field_1352, field_1351 - o.field_1351, field_1350 - o.field_1350); }

	public class_243 method_1029() {
		double length = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
		return length < 1.0E-4 ? new class_243(0, 0, 0) : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
	}

	public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
