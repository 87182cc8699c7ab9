/*
 * Turns sleeping into a short timed nap for server players, checked at the end of each tick. The
 * per-player ts$sleepTicks counts consecutive sleeping ticks and returns to zero whenever the
 * player is awake or a nap finishes.
 */
package com.ts.mixin;

import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {
    @Unique
    private int ts$sleepTicks = 0;
    @Unique
    private final Random ts$random = new Random();

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onPlayerTick(CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        class_3218 level = player.method_51469(); // getWorld

        if (player.method_6113()) { // isSleeping
            // Hunger is checked only on the first sleeping tick, while the counter is 0, and food
            // at 6 or less wakes the player before the counter moves.
            if (ts$sleepTicks == 0 && player.method_7344().method_7586() <= 6) { // getHungerManager, getFoodLevel
                player.method_7353(class_2561.method_43470("You are too hungry to sleep"), true); // sendMessage, literal
                player.method_18400(); // wakeUp
                return;
            }

            ts$sleepTicks++;
            // After 40 sleeping ticks, the time of day advances by 2400 from wherever it is, and
            // then the player wakes.
            if (ts$sleepTicks >= 40) {
                long currentTime = level.method_8532(); // getTimeOfDay
                level.method_29199(currentTime + 2400L); // setTimeOfDay
                player.method_18400(); // wakeUp

                ts$sleepTicks = 0;
                int foodLoss = ts$random.nextInt(3) + 1;
                var hunger = player.method_7344(); // getHungerManager
                // The player loses 1 to 3 food, floored at 0: food 2 with a loss of 3 gives max(0,
                // -1) = 0.
                hunger.method_7580(Math.max(0, hunger.method_7586() - foodLoss)); // setFoodLevel, getFoodLevel

                if (ts$random.nextFloat() < 0.1F) {
                    player.method_6092(new class_1293(class_1294.field_5903, 80, 0)); // addStatusEffect, HUNGER
                }
            }
        } else {
            ts$sleepTicks = 0;
        }
    }
}
