/* Stand-in for Minecraft's world: blocks (water too), one biome, time, difficulty, entities, and a log of what it is told. */
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final boolean client;
	public long time;
	public class_1267 difficulty = class_1267.field_5807;
	public class_1972 biome = new class_1972();
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1309> entities = new ArrayList<>();
	public final List<String> log = new ArrayList<>();

	public class_1937(boolean client) { this.client = client; }
	public boolean method_8608() { return client; }
	/**
	 * Day comes straight from the time here (0 to 12999 of each 24000); Minecraft judges it by the
	 * sky's darkness.
	 */
	public boolean method_8530() { return time % 24000 < 13000; }
	/**
	 * Any stored block higher in the same column hides the sky, whatever it is; Minecraft goes by
	 * sky light.
	 */
	public boolean method_8311(class_2338 pos) { return blocks.keySet().stream().noneMatch(p -> p.x() == pos.x() && p.z() == pos.z() && p.y() > pos.y()); }
	public class_2680 method_8316(class_2338 pos) { return method_8320(pos); }
	public class_1972 method_23753(class_2338 pos) { return biome; }

	public <T extends class_1309> List<T> method_18467(Class<T> type, class_238 box) {
		return entities.stream().filter(type::isInstance).filter(e -> box.intersects(e.method_5829())).map(type::cast).toList();
	}

	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, new class_2680("air")); }

	public boolean method_22352(class_2338 pos, boolean drop) {
		log.add("break " + method_8320(pos).block() + (drop ? " with drops" : ""));
		return blocks.remove(pos) != null;
	}

	public class_1267 method_8407() { return difficulty; }
	public void method_20290(int event, class_2338 pos, int data) { log.add("event " + event); }
	public void method_8421(class_1309 entity, byte status) { log.add("status " + status); }

	public boolean method_8649(class_1309 entity) {
		entity.world = this;
		log.add("spawn " + entity.type);
		return entities.add(entity);
	}

	public long method_8532() { return time; }
}
