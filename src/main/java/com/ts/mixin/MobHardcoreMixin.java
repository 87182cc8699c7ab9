/*
 * Makes hostile mobs harder by injecting into class_1309's tick and hurt methods, and both paths
 * act only on the server, returning when method_8608 is true. Each tick, class_1588 mobs get night
 * buffs under open sky, and class_1642 mobs are swapped to another entity type by water and biome.
 * Near a player, class_1642 mobs may also dig dirt or grass ahead, and on hard they may break
 * tagged doors ahead. class_1613 mobs back away from a close target player. After damage is
 * resolved, blocking players may lose field_8255 to class_1588 attackers on hard, and
 * alertNearbyMobs points untargeted class_1588 mobs within 25 blocks at the player in the fight.
 */
package com.ts.mixin;

import java.util.List;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class MobHardcoreMixin {

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onMobTick(CallbackInfo ci) {
        // At runtime the mixin instance is the target object, so casting through Object exposes
        // the class_1309 it was applied to.
        class_1309 entity = (class_1309) (Object) this;
        if (entity instanceof class_1588 mob) {
            class_1937 level = mob.method_37908();
            // Client-side copies skip everything below, so attribute changes, conversions and
            // block breaks happen only in the server world.
            if (level.method_8608()) return;

            // 夜間、空の下にいる敵モブを強化する
            if (!level.method_8530() && level.method_8311(mob.method_24515())) { // Level.isDay, Level.canSeeSky
                class_1324 attribute = mob.method_5996(class_5134.field_23717); // getAttribute
                // The base value is raised to 45 only when it is lower, and this method never
                // lowers it again, so a mob that has been buffed once keeps 45 by day.
                if (attribute != null && attribute.method_6201() < 45.0) { // getBaseValue
                    attribute.method_6192(45.0); // setBaseValue
                }
                // Both effects last 40 ticks and are reapplied every tick the condition holds, so
                // they lapse about 40 ticks after day comes or the mob goes under cover.
                mob.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false)); // addStatusEffect, SPEED
                mob.method_6092(new class_1293(class_1294.field_5910, 40, 0, false, false));
            }

            // 水中ではドラウンドに、陸ではゾンビ（砂漠ならハスク）に変換する
            if (mob instanceof class_1642 zombie) {
                class_2338 pos = zombie.method_24515(); // getBlockPos
                // This counts as water when either the feet block or the block above holds fluid
                // tagged field_15517, so a mob with only its head submerged also qualifies.
                boolean isWater = level.method_8316(pos).method_15767(class_3486.field_15517) || // getFluidState, isIn
                                 level.method_8316(pos.method_10084()).method_15767(class_3486.field_15517); // up

                if (isWater) {
                    // In water, any class_1642 type other than field_6123 becomes field_6123. The
                    // return right after matters because convertZombie discards this entity, so
                    // the checks below must not run on it.
                    if (zombie.method_5864() != class_1299.field_6123) {
                        convertZombie(zombie, class_1299.field_6123);
                        return;
                    }
                } else {
                    boolean isHot = level.method_23753(pos).method_40225(class_1972.field_9424); // getBiome, isIn
                    // On land, field_6123 turns into field_6071 in a biome tagged field_9424 and
                    // into field_6051 elsewhere, and field_6051 is upgraded only when the biome is
                    // hot. A field_6071 outside such a biome stays as it is, so the swaps settle
                    // after one conversion.
                    if (zombie.method_5864() == class_1299.field_6123) {
                        convertZombie(zombie, isHot ? class_1299.field_6071 : class_1299.field_6051);
                        return;
                    }
                    if (zombie.method_5864() == class_1299.field_6051 && isHot) {
                        convertZombie(zombie, class_1299.field_6071);
                        return;
                    }
                }
            }

            // 近くにプレイヤーがいるか調べる
            class_238 checkArea = mob.method_5829().method_1014(5.0); // getBoundingBox, expand
            List<class_1657> nearbyPlayers = level.method_18467(class_1657.class, checkArea); // getEntitiesByClass
            boolean isPlayerNearby = !nearbyPlayers.isEmpty();

            // 前方の土・草ブロックを壊す
            if (mob instanceof class_1642 zombie) {
                // Digging needs both a horizontal collision and a nearby player, so a wandering
                // zombie with no player near never digs.
                if (zombie.field_5976 && isPlayerNearby) { // horizontalCollision
                    // The target is the block beside the feet in the facing direction, not the one
                    // at head height.
                    class_2338 frontPos = zombie.method_24515().method_10093(zombie.method_5735()); // getDirection
                    class_2680 state = level.method_8320(frontPos);
                    if (state.method_27852(class_2246.field_10566) || state.method_27852(class_2246.field_10219)) {
                        // A 0.005 chance per tick works out to about one break every 200 ticks of
                        // sustained pushing.
                        if (zombie.method_59922().method_43057() < 0.005F) { // getRandom, nextFloat
                            level.method_22352(frontPos, false); // breakBlock
                        }
                    }
                }
            }

            // ドア破壊 (難易度ハード (method_8407, HARD))
            if (mob instanceof class_1642 zombie && zombie.field_5976 && isPlayerNearby && level.method_8407() == class_1267.field_5807) {
                // The checks cover both feet and head level ahead, matching a door two blocks
                // tall, and only hard difficulty reaches here.
                class_2338 frontPos = zombie.method_24515().method_10093(zombie.method_5735());
                class_2338[] checkPositions = {frontPos, frontPos.method_10084()};

                for (class_2338 pos : checkPositions) {
                    class_2680 state = level.method_8320(pos);
                    // Only the first position tagged field_15494 is handled before the loop
                    // breaks, so a tall door gets at most one sound roll and one break roll per
                    // tick.
                    if (state.method_26164(class_3481.field_15494)) {
                        if (zombie.method_59922().method_43057() < 0.3F) {
                             // Event 1019 (a zombie attacking a wooden door) is sent on about 30% of
                             // ticks, separately from the break roll below.
                             level.method_20290(1019, pos, 0); // syncWorldEvent
                        }
                        // This break roll is independent of the sound roll, and at 0.015 per tick
                        // a door lasts about 67 ticks on average.
                        if (zombie.method_59922().method_43057() < 0.015F) {
                            level.method_22352(pos, true);
                        }
                        break;
                    }
                }
            }

            // スケルトンの逃げ足加速
            if (mob instanceof class_1613 skeleton && skeleton.method_5968() instanceof class_1657 player) { // getTarget
                // A squared distance under 16 means the player is within 4 blocks.
                if (skeleton.method_5858(player) < 16.0) { // squaredDistanceTo
                    // The direction points from player to skeleton and is normalized with its
                    // vertical part included, so a height difference shrinks the horizontal push.
                    // Example: a player 3 blocks due west at the same height gives (1,0,0), so x
                    // velocity becomes 0.25 and z becomes 0, while the current vertical velocity
                    // is kept.
                    class_243 escapeDir = skeleton.method_19538().method_1020(player.method_19538()).method_1029(); // getPos, subtract, normalize
                    skeleton.method_18800(escapeDir.field_1352 * 0.25, skeleton.method_18798().field_1351, escapeDir.field_1350 * 0.25); // setVelocity, getVelocity, y, z
                }
                // While method_6115 is true, the amplifier-2 SPEED effect is renewed each tick for
                // 5 ticks, so it ends almost as soon as the item is released.
                if (skeleton.method_6115()) { // isUsingItem
                    skeleton.method_6092(new class_1293(class_1294.field_5904, 5, 2, false, false));
                }
            }
        }
    }

    /**
     * Replaces a zombie with a new entity of newType at the same position and facing. Apart from
     * those, this method carries over only health, and it discards the old entity only after
     * spawning the new one. If method_5883 returns null, nothing changes and the old zombie stays.
     */
    private void convertZombie(class_1642 oldZombie, class_1299<? extends class_1642> newType) {
        class_1937 level = oldZombie.method_37908();
        class_1642 newZombie = newType.method_5883(level); // create
        if (newZombie != null) {
            newZombie.method_5808(oldZombie.method_23317(), oldZombie.method_23318(), oldZombie.method_23321(), oldZombie.method_36454(), oldZombie.method_36455()); // refreshPositionAndAngles, yaw, pitch
            newZombie.method_6033(oldZombie.method_6032()); // setHealth, getHealth
            level.method_8649(newZombie); // spawnEntity
            oldZombie.method_31472(); // discard
        }
    }

    /**
     * Runs at RETURN, after the vanilla logic in method_5643 has blocked or taken the hit.
     */
    @Inject(method = "method_5643", at = @At("RETURN"))
    private void onLivingEntityHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The return value in cir is not checked, so the effects below apply even when the hit was
        // blocked.
        class_1309 victim = (class_1309) (Object) this;
        class_1937 level = victim.method_37908();
        if (level.method_8608()) return;

        // ハードでは敵モブの攻撃で盾が使えなくなることがある
        if (victim instanceof class_1657 player) {
            // The conditions run in order with short-circuiting, so the 30% roll is drawn only for
            // a blocking player hit by a class_1588 on hard.
            if (player.method_6039() && source.method_5529() instanceof class_1588 && // isBlocking, getAttacker
                level.method_8407() == class_1267.field_5807 && player.method_59922().method_43057() < 0.3F) {

                // 30%の確率でクールダウン。
                player.method_7357().method_7906(class_1802.field_8255, 100); // getItemCooldownManager, set
                player.method_6021(); // stopUsingItem
                level.method_8421(player, (byte) 30);
            }

            // プレイヤーが敵モブに殴られた際に、近くのモンスターにそのプレイヤーを狙わせる
            if (source.method_5529() instanceof class_1588 attacker) {
                // The mob that hit is the center of the search, so untargeted mobs near it, itself
                // included, turn on the player.
                alertNearbyMobs(attacker, player);
            }
        }

        // プレイヤーが攻撃した際に、近くの仲間全員を呼び寄せる
        if (victim instanceof class_1588 mob && source.method_5529() instanceof class_1657 attackerPlayer) { // getAttacker
            // Here the struck mob is the center, so its untargeted neighbors within 25 blocks
            // target the attacking player.
            alertNearbyMobs(mob, attackerPlayer);
        }
    }

    /**
     * Scans a box grown by 25 on each side of targetMob and gives player as the target to every
     * class_1588 in it that has none, so mobs already chasing something keep their target.
     */
    private void alertNearbyMobs(class_1588 targetMob, class_1657 player) {
        class_238 area = targetMob.method_5829().method_1014(25.0); // getBoundingBox, expand
        var mobs = targetMob.method_37908().method_18467(class_1588.class, area); // getEntitiesByClass
        for (class_1588 m : mobs) {
            if (m.method_5968() == null) { m.method_5980(player); } // getTarget, setTarget
        }
    }
}
