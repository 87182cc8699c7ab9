/* Stand-in for Minecraft's living entity: the state the mod reads and sets, no physics or AI. */
package net.minecraft;

import java.util.*;

public class class_1309 {
	public class_1937 world;
	public class_1299<?> type;
	public double x, y, z;
	public float yaw, pitch, health = 20;
	public class_243 velocity = new class_243(0, 0, 0);
	public boolean field_5976, sleeping, sprinting; // field_5976: pushing into a block
	public class_1799 mainHand = new class_1799(null), activeItem;
	public class_5819 random = new class_5819(new Random()::nextFloat);
	public final Map<String, class_1293> effects = new HashMap<>();
	public final Map<String, class_1324> attributes = new HashMap<>();

	/**
	 * Ticking does nothing here; Minecraft's living-entity tick moves the entity and counts down
	 * its effects.
	 */
	public void method_5773() {}
	/**
	 * Damage here only lowers health, skipped while a shield is up, and it always returns true.
	 * Minecraft's also weighs armor and invulnerability time and can return false.
	 */
	public boolean method_5643(class_1282 source, float amount) { health -= method_6039() ? 0 : amount; return true; } // a raised shield blocks
	public class_1937 method_37908() { return world; }
	public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
	public class_5819 method_59922() { return random; }
	public class_1299<?> method_5864() { return type; }

	/** The horizontal facing nearest to the yaw, as a one-block step. */
	public class_2338 method_5735() {
		double angle = Math.toRadians(90 * Math.round(yaw / 90));
		return new class_2338((int) -Math.round(Math.sin(angle)), 0, (int) Math.round(Math.cos(angle)));
	}

	public class_243 method_19538() { return new class_243(x, y, z); }
	public class_243 method_18798() { return velocity; }
	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
	public double method_5858(class_1309 o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public void method_31472() { world.entities.remove(this); }
	public class_1324 method_5996(String attribute) { return attributes.get(attribute); }
	public void method_6092(class_1293 effect) { effects.put(effect.type(), effect); }
	public float method_6032() { return health; }
	public void method_6033(float health) { this.health = health; }
	public boolean method_6039() { return activeItem != null && activeItem.method_7909() == class_1802.field_8255; }
	public boolean method_6115() { return activeItem != null; }
	public void method_6021() { activeItem = null; }
	public class_1799 method_6030() { return activeItem; }
	public class_1799 method_6047() { return mainHand; }
	public boolean method_6113() { return sleeping; }
	public void method_18400() { sleeping = false; }
	public boolean method_5624() { return sprinting; }
}
