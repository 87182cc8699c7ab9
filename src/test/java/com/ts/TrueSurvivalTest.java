/*
 * Checks the mod's changes to mobs and players. Each test builds a small world by hand, places
 * entities with add, calls their tick (method_5773) or damage (method_5643), then asserts on the
 * world's log, block map and entity list, and on the entities' effects, targets, velocities and
 * attributes. JUnit makes a new instance for each test, so every test starts from a fresh world at
 * time 18000 with one player at the origin. Chance is pinned by giving an entity a class_5819 over
 * a fixed float supplier, so a roll of 0 and a roll of 0.1 or 1 take opposite branches.
 */
package com.ts;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.*;

import com.ts.client.TrueSurvivalClient;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/** Runs under the stand-in loader as a client (see the pom), so every mixin applies; the worlds are server worlds. */
class TrueSurvivalTest {
	private final class_3218 world = new class_3218();
	/**
	 * Declared after world because field initializers run in order and add needs the world; the
	 * player sits at x 0, z 0.
	 */
	private final class_3222 player = add(new class_3222(), 0, 0);

	TrueSurvivalTest() {
		// 18000 % 24000 is not below 13000, so method_8530 reports false, the case
		// nightBuffsHostileMobsUnderOpenSkyOnly expects to buff mobs.
		world.time = 18000;
	}

	private <T extends class_1309> T add(T entity, double x, double z) {
		return MinecraftServer.add(world, entity, x, z);
	}

	/** A zombie 3 blocks from the player, facing away from it and pushing into a block, with every roll at {@code roll}. */
	private class_1642 pushingZombie(float roll) {
		// At x 0, z 3 with yaw 0, method_5735 gives the step (0, 0, 1). The block ahead is then at
		// z 4, where the dig and door tests place theirs, and the player at z 0 is behind the
		// zombie.
		class_1642 zombie = add(class_1299.field_6051.method_5883(world), 0, 3);
		zombie.field_5976 = true;
		// Every roll gives the same value, so one zombie either always passes or always fails a
		// chance check.
		zombie.random = new class_5819(() -> roll);
		return zombie;
	}

	private List<class_1293> effectsOfHitBy(class_1309 attacker) {
		player.effects.clear();
		player.method_5643(new class_1282(attacker, false), 1);
		// Copied so that later hits, which clear the map, cannot change a list already returned.
		return List.copyOf(player.effects.values());
	}

	private static double followRange(class_1309 mob) {
		return mob.method_5996(class_5134.field_23717).method_6201();
	}

	@Test
	void loadsEveryMixinAndTheClientEntrypoint() {
		// Mixin tags each method it merges into a target with @MixinMerged naming the mixin. The
		// set therefore holds each mixin that added at least one declared method to these five
		// classes.
		Set<String> applied = Stream.of(class_310.class, MinecraftServer.class, class_1309.class, class_1657.class, class_3222.class)
				.flatMap(target -> Stream.of(target.getDeclaredMethods())).map(method -> method.getAnnotation(MixinMerged.class))
				.filter(Objects::nonNull).map(MixinMerged::mixin).collect(Collectors.toSet());
		assertEquals(Set.of("com.ts.client.mixin.ExampleClientMixin", "com.ts.mixin.ExampleMixin", "com.ts.mixin.MobHardcoreMixin",
				"com.ts.mixin.PlayerHardcoreMixin", "com.ts.mixin.ServerPlayerEntityMixin"), applied);
		assertTrue(Loader.ENTRYPOINTS.get(0) instanceof TrueSurvivalClient);
	}

	@Test
	void nightBuffsHostileMobsUnderOpenSkyOnly() {
		class_1613 open = add(new class_1613(), 0, 9), strong = add(new class_1613(), 0, -9), roofed = add(new class_1613(), 9, 0);
		strong.method_5996(class_5134.field_23717).method_6192(50);
		// Stone at y 4 in roofed's column (x 9, z 0) makes method_8311 false there, since a block
		// stands higher than y 0.
		world.blocks.put(new class_2338(9, 4, 0), new class_2680("stone"));
		List.of(open, strong, roofed).forEach(class_1309::method_5773);
		// Open rises from 16 to 45, strong keeps its larger 50 and roofed keeps 16.
		assertEquals(List.of(45.0, 50.0, 16.0), List.of(followRange(open), followRange(strong), followRange(roofed)));
		assertEquals(new class_1293(class_1294.field_5904, 40, 1, false, false), open.effects.get(class_1294.field_5904));
		assertEquals(new class_1293(class_1294.field_5910, 40, 0, false, false), open.effects.get(class_1294.field_5910));
		assertTrue(roofed.effects.isEmpty());
		// 1000 is below 13000, so method_8530 now reports day, and a fresh tick must add no
		// effect.
		world.time = 1000;
		open.effects.clear();
		open.method_5773();
		assertTrue(open.effects.isEmpty());
	}

	@Test
	void zombiesConvertInWaterAndOnHotLand() {
		class_1642 zombie = add(class_1299.field_6051.method_5883(world), 5, 0);
		zombie.method_5808(5, 0, 0, 90, 10);
		zombie.health = 7;
		world.blocks.put(new class_2338(5, 1, 0), new class_2680("water", class_3486.field_15517));
		zombie.method_5773();
		// The replacement takes index 1 and the zombie is gone, so conversion removes the old
		// entity and adds exactly one new one.
		class_1309 drowned = world.entities.get(1);
		assertEquals(List.of(player, drowned), world.entities);
		// The new entity keeps x 5, yaw 90, pitch 10 and the lowered health 7 rather than starting
		// at 20.
		assertEquals(List.of(class_1299.field_6123, 5.0, 90f, 10f, 7f), List.of(drowned.type, drowned.x, drowned.yaw, drowned.pitch, drowned.health));
		world.blocks.clear();
		world.biome = class_1972.field_9424;
		drowned.method_5773();
		class_1309 husk = world.entities.get(1);
		assertEquals(List.of(class_1299.field_6071, 7f), List.of(husk.type, husk.health));
		husk.method_5773();
		assertEquals(List.of(player, husk), world.entities);
	}

	@Test
	void zombiesDigDirtWithoutDropsOnlyWithAPlayerNear() {
		world.blocks.put(new class_2338(0, 0, 4), new class_2680(class_2246.field_10566));
		pushingZombie(0.1f).method_5773();
		assertEquals(1, world.blocks.size());
		// With roll 0 the dirt is broken, and the log line lacks "with drops", so the drop flag
		// was false.
		pushingZombie(0).method_5773();
		assertEquals(List.of("break field_10566"), world.log);
		world.blocks.put(new class_2338(0, 0, 4), new class_2680(class_2246.field_10219));
		// The next zombie is now √(20² + 3²) = √409, about 20.2 blocks from the player, so even
		// with roll 0 the grass stays.
		player.x = 20;
		pushingZombie(0).method_5773();
		assertEquals(1, world.blocks.size());
	}

	@Test
	void zombiesBreakDoorsOnHardOnly() {
		world.blocks.put(new class_2338(0, 1, 4), new class_2680("door", class_3481.field_15494));
		pushingZombie(0.1f).method_5773();
		// Roll 0.1 still logs world event 1019 but breaks nothing; roll 0 then logs it again and
		// breaks the door with drops.
		assertEquals(List.of("event 1019"), world.log);
		pushingZombie(0).method_5773();
		assertEquals(List.of("event 1019", "event 1019", "break door with drops"), world.log);
		// A door now at (0, 0, 4) on NORMAL: with roll 0 nothing is logged, not even the event, so
		// the log stays at 3 lines.
		world.blocks.put(new class_2338(0, 0, 4), new class_2680("door", class_3481.field_15494));
		world.difficulty = class_1267.NORMAL;
		pushingZombie(0).method_5773();
		assertEquals(3, world.log.size());
	}

	@Test
	void skeletonsBackAwayFromATargetPlayerWithin4Blocks() {
		class_1613 near = add(new class_1613(), 3, 0), far = add(new class_1613(), 0, 5);
		for (class_1613 skeleton : List.of(near, far)) {
			skeleton.target = player;
			skeleton.velocity = new class_243(0, 0.5, 0);
			skeleton.activeItem = new class_1799("bow");
			skeleton.method_5773();
		}
		// near's x velocity becomes 0.25, pointing from the player toward it, with y 0.5 kept.
		// far, 5 blocks away, keeps its velocity and gets the effect checked next instead.
		assertEquals("(0.25, 0.5, 0.0)", near.velocity.toString());
		assertEquals("(0.0, 0.5, 0.0)", far.velocity.toString());
		assertEquals(new class_1293(class_1294.field_5904, 5, 2, false, false), far.effects.get(class_1294.field_5904));
	}

	@Test
	void nothingActsOnAClientWorld() {
		class_1937 client = new class_1937(true);
		class_1642 zombie = MinecraftServer.add(client, class_1299.field_6051.method_5883(client), 0, 0);
		class_1657 hit = MinecraftServer.add(client, new class_1657(), 1, 0);
		client.blocks.put(new class_2338(0, 0, 0), new class_2680("water", class_3486.field_15517));
		zombie.method_5773();
		hit.sprinting = true;
		hit.method_5773();
		hit.method_5643(new class_1282(new class_1628(), false), 1);
		assertEquals(List.of(zombie, hit), client.entities);
		assertTrue(zombie.effects.isEmpty() && hit.effects.isEmpty() && hit.hunger.exhaustion == 0);
	}

	@Test
	void blockedHitsCoolDownTheShield() {
		class_1628 spider = add(new class_1628(), 1, 0);
		class_1799 shield = new class_1799(class_1802.field_8255);
		player.activeItem = shield;
		player.random = new class_5819(() -> 1f);
		player.method_5643(new class_1282(spider, true), 1);
		assertTrue(player.cooldowns.isEmpty());
		// A hit with a false flag puts the shield on a 40-tick cooldown and lowers it, even at
		// roll 1.
		player.method_5643(new class_1282(spider, false), 1);
		assertEquals(40, player.cooldowns.get(class_1802.field_8255));
		assertNull(player.activeItem);
		player.activeItem = shield;
		player.random = new class_5819(() -> 0f);
		// With roll 0 a true-flag hit sets a 100-tick cooldown and logs entity status 30 as the
		// first log line. Health is still 20, so none of the blocked hits hurt.
		player.method_5643(new class_1282(spider, true), 1);
		assertEquals(List.of(100, "status 30", 20f), List.of(player.cooldowns.get(class_1802.field_8255), world.log.get(0), player.health));
		assertNull(player.activeItem);
		player.cooldowns.clear();
		player.activeItem = shield;
		world.difficulty = class_1267.NORMAL;
		player.method_5643(new class_1282(spider, true), 1);
		assertTrue(player.cooldowns.isEmpty());
	}

	@Test
	void hitsAlertHostilesWithoutATargetWithin25Blocks() {
		class_1628 spider = add(new class_1628(), 1, 0);
		class_1642 near = add(new class_1642(), 20, 0), far = add(new class_1642(), 60, 0);
		class_1613 busy = add(new class_1613(), 10, 0);
		busy.target = spider;
		player.method_5643(new class_1282(spider, false), 1);
		// The attacking spider and near (20 blocks) now target the player; far (60 blocks, beyond
		// 25) stays null and busy keeps the spider.
		assertEquals(Arrays.asList(player, player, null, spider), Arrays.asList(spider.target, near.target, far.target, busy.target));
		far.method_5643(new class_1282(player, false), 1);
		assertEquals(player, far.target);
	}

	@Test
	void spiderHitsSlowAndZombieHitsMayStarveOrPoison() {
		assertEquals(List.of(new class_1293(class_1294.field_5909, 80, 0)), effectsOfHitBy(add(new class_1628(), 1, 0)));
		class_1642 zombie = add(new class_1642(), 1, 0);
		// The three zombie hits share these five rolls. The iterator throws once it runs out, so
		// the hits may draw at most five in all.
		player.random = new class_5819(List.of(0.1f, 0.5f, 0.1f, 0.9f, 0.5f).iterator()::next);
		assertEquals(List.of(new class_1293(class_1294.field_5903, 240, 0)), effectsOfHitBy(zombie));
		assertEquals(List.of(new class_1293(class_1294.field_5899, 60, 0)), effectsOfHitBy(zombie));
		assertEquals(List.of(), effectsOfHitBy(zombie));
	}

	@Test
	void logsBreakFourTimesSlowerWithoutAnAxe() {
		class_2680 log = new class_2680("log", class_3481.field_15475);
		// A block tagged field_15475 breaks at 0.25, a quarter of class_1657's base speed of 1;
		// untagged stone keeps 1.
		assertEquals(List.of(0.25f, 1f), List.of(player.method_7351(log), player.method_7351(new class_2680("stone"))));
		player.mainHand = new class_1799(new class_1743());
		assertEquals(1, player.method_7351(log));
	}

	@Test
	void sprintingCostsExhaustion() {
		player.method_5773();
		assertEquals(0, player.hunger.exhaustion);
		player.sprinting = true;
		player.method_5773();
		assertEquals(0.05f, player.hunger.exhaustion);
	}

	@Test
	void sleepNeedsFoodAndSkipsTimeAfter40Ticks() {
		player.sleeping = true;
		player.hunger.food = 6;
		player.method_5773();
		assertEquals(List.of("message You are too hungry to sleep"), world.log);
		assertFalse(player.sleeping);
		player.sleeping = true;
		player.hunger.food = 7;
		player.method_5773();
		player.hunger.food = 1;
		for (int tick = 2; tick < 40; tick++) player.method_5773();
		assertEquals(List.of(true, 18000L), List.of(player.sleeping, world.time));
		// The 40th sleeping tick wakes the player, moves time from 18000 to 20400 and takes food
		// from 1 to 0. Setting food to 1 earlier did not wake them.
		player.method_5773();
		assertEquals(List.of(false, 20400L, 0), List.of(player.sleeping, world.time, player.hunger.food));
	}
}
