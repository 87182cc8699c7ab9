/*
 * Tightens player survival through class_1657's hurt, block-speed and tick methods. After a hit, a
 * blocking player loses use of the held item if the source has an attacker, and class_1628 or
 * class_1642 attackers may add status effects. Mining blocks tagged field_15475 without a
 * class_1743 in the main hand is four times slower. Sprinting on the server adds exhaustion every
 * tick.
 */
package com.ts.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerHardcoreMixin {
    @Inject(method = "method_5643", at = @At("RETURN"))
    private void onPlayerHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().method_8608()) return; // getWorld, isClient

        // Any source with an attacker and not flagged by method_60489 puts the active item on a
        // 40-tick cooldown, with no difficulty check or chance roll.
        if (player.method_6039() && source.method_5529() != null && !source.method_60489()) {
            player.method_7357().method_7906(player.method_6030().method_7909(), 40); // getItemCooldownManager, set, getActiveItem, getItem
            player.method_6021(); // stopUsingItem
        }

        if (source.method_5529() instanceof class_1628) {
            player.method_6092(new class_1293(class_1294.field_5909, 80, 0));
        } else if (source.method_5529() instanceof class_1642) {
            // There are two separate draws: 20% decides whether any effect lands, then 80/20 picks
            // which one, so each hit gives field_5903 a 16% chance and field_5899 a 4% chance.
            if (player.method_59922().method_43057() < 0.2F) { // getRandom, nextFloat
                float roll = player.method_59922().method_43057(); // getRandom, nextFloat
                if (roll < 0.8F) {
                    player.method_6092(new class_1293(class_1294.field_5903, 240, 0));
                } else {
                    player.method_6092(new class_1293(class_1294.field_5899, 60, 0));
                }
            }
        }
    }

    @Inject(method = "method_7351", at = @At("RETURN"), cancellable = true)
    private void onGetDestroySpeed(class_2680 state, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (state.method_26164(class_3481.field_15475) && !(player.method_6047().method_7909() instanceof class_1743)) { // isIn
            // Dividing the value already computed keeps its other modifiers, so 8.0 becomes 2.0.
            cir.setReturnValue(cir.getReturnValue() / 4.0f);
        }
    }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().method_8608() || !player.method_5624()) return; // getWorld, isClient, isSprinting

        // At 0.05 per server tick while sprinting, this adds 1.0 exhaustion every 20 ticks.
        player.method_7344().method_7583(0.05F); // getHungerManager, addExhaustion
    }
}
