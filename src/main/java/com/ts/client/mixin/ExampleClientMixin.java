/*
 * Client-only mixin that hooks the start of class_310.method_1514 with a callback that takes no
 * action, so the target method keeps its own behavior.
 */
package com.ts.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class ExampleClientMixin {

	@Inject(at = @At("HEAD"), method = "method_1514")
	private void init(CallbackInfo info) {
		// Placeholder injection; does nothing.
	}
}
