/* Stand-in for Minecraft's dedicated server: it loads a world, runs one short scene with the mod loaded and prints what happened. */
package net.minecraft.server;

import java.util.List;

import net.minecraft.*;

public class MinecraftServer {
	public class_3218 world;

	/**
	 * Minecraft's server main starts a server that runs until stopped. This one ticks each entity
	 * once, has the spider hit the player, prints the result and ends.
	 */
	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer();
		server.method_3735();
		class_3218 world = server.world;
		world.time = 18000;
		class_3222 player = add(world, new class_3222(), 0, 0);
		player.sprinting = true;
		class_1642 zombie = add(world, class_1299.field_6051.method_5883(world), 3, 0);
		world.blocks.put(zombie.method_24515(), new class_2680("water", class_3486.field_15517));
		add(world, new class_1613(), 0, 2).target = player;
		class_1628 spider = add(world, new class_1628(), -3, 0);
		System.out.println("[server] night, hard: a sprinting player, a zombie in water, a skeleton 2 blocks from the player it targets, a spider");
		List.copyOf(world.entities).forEach(class_1309::method_5773);
		player.method_5643(new class_1282(spider, false), 2);
		System.out.println("[server] after one tick and the spider's hit on the player, the world saw " + world.log);
		for (class_1309 e : world.entities) {
			System.out.println("[server] " + (e.type == null ? e.getClass().getSimpleName() : e.type) + ": velocity " + e.velocity
					+ ", effects " + e.effects.keySet() + (e instanceof class_1588 mob ? ", follow range " + mob.method_5996(class_5134.field_23717).method_6201()
					+ ", targets player " + (mob.target == player) : ""));
		}
		System.out.println("[server] player exhaustion " + player.hunger.exhaustion);
	}

	public static <T extends class_1309> T add(class_1937 world, T entity, double x, double z) {
		entity.world = world;
		entity.x = x;
		entity.z = z;
		world.entities.add(entity);
		return entity;
	}

	public void method_3735() {
		world = new class_3218();
		System.out.println("[server] world loaded");
	}
}
