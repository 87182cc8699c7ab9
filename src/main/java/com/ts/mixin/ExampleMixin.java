/*
 * Mixin on MinecraftServer that hooks the start of method_3735 with an empty callback, leaving
 * that method's behavior unchanged.
 */
package com.ts.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ExampleMixin {

	@Inject(at = @At("HEAD"), method = "method_3735")
	private void init(CallbackInfo info) {
		// Placeholder injection; does nothing.
	}
}
