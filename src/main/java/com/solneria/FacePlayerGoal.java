/*
 * Drives one mob while PresenceManager.isActive() holds, since both overridden checks return that
 * flag. Each tick it first keeps the mob frozen for the configured time. After that it finds the
 * nearest player, may play a class-specific sound on a random cooldown, and turns two angle fields
 * toward the player by a fixed step. Finally it either paths toward the player or keeps making the
 * freeze call, depending on Config.
 */
package com.solneria;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1493;
import net.minecraft.class_1560;
import net.minecraft.class_1621;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4019;

public class FacePlayerGoal extends class_1352 {

    private final class_1308 mob;
    /**
     * Counts ticks since the goal last started; method_6269 resets it, so each activation begins
     * with a fresh freeze.
     */
    private int ticksActive = 0;
    private int soundCooldown = 0;
    private int pathRecalcDelay = 0;

    private static final float TURN_SPEED = 1.5f;  // degrees per tick
    private static final int GROWL_RANGE = 12;

    public FacePlayerGoal(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18406, class_1352.class_4134.field_18405,
                class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        return PresenceManager.isActive();
    }

    @Override
    public boolean method_6266() {
        return PresenceManager.isActive();
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6340();
        ticksActive = 0;
    }

    @Override
    public void method_6270() {
        // Undoes the three wolf calls made each tick in method_6268, passing 0 and nulls.
        if (this.mob instanceof class_1493 wolf) {
            wolf.method_29514(0);
            wolf.method_29513(null);
            wolf.method_5980(null);
        }
    }

    @Override
    public void method_6268() {
        ticksActive++;

        // Freeze in place before starting to approach
        if (ticksActive <= Config.freezeDurationSeconds * 20) {
            mob.method_5942().method_6340();
            return;
        }

        // The search radius follows the goal-injection switch in Config: 256 blocks unless the
        // range limits are on.
        class_1657 nearest = mob.method_37908().method_18460(mob,
            Config.useMaxInjectionRangeLimits ? Config.maxInjectionRange : 256);
        if (nearest == null) return;

        if (this.mob instanceof class_1493 wolf) {
            wolf.method_29514(400);
            wolf.method_29513(nearest.method_5667());
            wolf.method_5980(nearest);
        }

        if (Config.enableProximityGrowls) {
            if (soundCooldown > 0) {
                soundCooldown--;
            } else if (mob.method_5739(nearest) <= GROWL_RANGE) {
                class_3414 growl = getProximitySound();
                if (growl != null) {
                    mob.method_37908().method_43128(null, mob.method_23317(), mob.method_23318(), mob.method_23321(),
                            growl, class_3419.field_15254, 1.0f, 0.9f + mob.method_6051().method_43057() * 0.2f);
                    soundCooldown = 200 + mob.method_6051().method_43048(200);
                }
            }
        }

        double dx = nearest.method_23317() - mob.method_23317();
        double dz = nearest.method_23321() - mob.method_23321();
        // A player due +Z gives atan2(1, 0) = 90 degrees minus 90 = 0, and a player due +X gives
        // -90.
        float targetYaw = (float)(Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90f;

        mob.field_6241 = lerpAngle(mob.field_6241, targetYaw, TURN_SPEED);
        mob.field_6283 = lerpAngle(mob.field_6283, targetYaw, TURN_SPEED);

        if (mob instanceof class_1621) {
            mob.method_36456(lerpAngle(mob.method_36454(), targetYaw, TURN_SPEED));
        }

        mob.method_5988().method_6226(nearest, 360f, 360f);

        if (Config.mobsApproachPlayer) {
            // Starting from 0, the first moving tick repaths at once, then every tenth tick.
            if (--pathRecalcDelay <= 0) {
                pathRecalcDelay = 10;  // recalculate path every 0.5s
                mob.method_5942().method_6335(nearest, Config.mobApproachSpeed);
            }
        } else {
            mob.method_5942().method_6340();
        }
    }

    private class_3414 getProximitySound() {
        if (mob instanceof class_1493)   return class_3417.field_14575;
        if (mob instanceof class_1451)  return class_3417.field_14938;
        if (mob instanceof class_1560)  return class_3417.field_14967;
        if (mob instanceof class_1628)       return class_3417.field_15170;
        if (mob instanceof class_1440)  return class_3417.field_14801;
        if (mob instanceof class_4019)  return class_3417.field_18055;
        return null;
    }

    /**
     * Steps by at most speed degrees along the shorter way round. From 170 toward -170 the diff of
     * -340 wraps to 20, so it returns 171.5. The result is not wrapped back into -180..180.
     */
    private static float lerpAngle(float current, float target, float speed) {
        float diff = target - current;
        while (diff > 180f) diff -= 360f;
        while (diff < -180f) diff += 360f;
        if (Math.abs(diff) <= speed) return target;
        return current + Math.signum(diff) * speed;
    }
}
