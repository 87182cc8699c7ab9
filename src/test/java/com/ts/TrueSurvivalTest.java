package com.ts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.ts.client.TrueSurvivalClient;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/** Runs under the stand-in loader on the client side (see the pom), so every mixin is applied. */
class TrueSurvivalTest {
	@Test
	void loadsEveryMixinAndTheClientEntrypoint() {
		Set<String> applied = Stream.of(class_310.class, MinecraftServer.class, class_1309.class, class_1657.class, class_3222.class)
				.flatMap(target -> Stream.of(target.getDeclaredMethods())).map(method -> method.getAnnotation(MixinMerged.class))
				.filter(Objects::nonNull).map(MixinMerged::mixin).collect(Collectors.toSet());
		assertEquals(Set.of("com.ts.client.mixin.ExampleClientMixin", "com.ts.mixin.ExampleMixin", "com.ts.mixin.MobHardcoreMixin",
				"com.ts.mixin.PlayerHardcoreMixin", "com.ts.mixin.ServerPlayerEntityMixin"), applied);
		assertTrue(Loader.ENTRYPOINTS.get(0) instanceof TrueSurvivalClient);
	}
}
