/*
 * Tracks whether a presence event is active on the client and drives two effects from that flag: a
 * looping whisper sound and a view-narrowing multiplier. setActive reacts only to a change of
 * state, starting or stopping the whispers once per transition. tickFov is expected to run once
 * per tick and steps fovMultiplier linearly toward its target, so the view narrows and recovers
 * gradually rather than jumping. getFovMultiplier exposes the current value for whatever applies
 * it to the view.
 */
package com.solneria.client;

import com.solneria.Config;
import com.solneria.ModSounds;
import com.solneria.SolneRia;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

/**
 * Client-side presence state.
 *
 * While active, a whisper loop plays and the FOV multiplier eases toward its
 * narrowed target; when inactive, the whispers stop and the FOV eases back to normal.
 */
@Environment(EnvType.CLIENT)
public class ClientPresenceState {

    private static boolean active = false;
    private static float fovMultiplier = 1.0f; // 1.0 = normal, <1.0 = shrinking
    private static class_1109 whispersInstance = null;

    private static final float FOV_LERP_SPEED = 0.005f; // per tick

    public static boolean isActive() { return active; }
    public static float getFovMultiplier() { return fovMultiplier; }

    public static void setActive(boolean value) {
        // Returning on an unchanged value keeps repeated calls from starting a second whisper loop
        // or logging the transition again.
        if (active == value) return;
        active = value;

        if (active) {
            if (Config.enableLogging) SolneRia.LOGGER.info("[Presence] Client: presence started - playing whispers, contracting FOV.");
            playWhispers();
            // The other categories are silenced only in sound mode 2; the whispers start in every
            // mode.
            if (Config.soundMode == 2) {
                // Silence the other sound categories while active
                class_310 mc = class_310.method_1551();
                mc.method_1483().method_4875(null, class_3419.field_15256);
                mc.method_1483().method_4875(null, class_3419.field_15252);
                mc.method_1483().method_4875(null, class_3419.field_15251);
                mc.method_1483().method_4875(null, class_3419.field_15254);
                mc.method_1483().method_4875(null, class_3419.field_15245);
                mc.method_1483().method_4875(null, class_3419.field_15247);
                mc.method_1483().method_4875(null, class_3419.field_15246);
                mc.method_1483().method_4875(null, class_3419.field_15253);
            }
        } else {
            if (Config.enableLogging) SolneRia.LOGGER.info("[Presence] Client: presence ended - restoring FOV.");
            stopWhispers();
        }
    }

    /**
     * Example with narrowFovBy 0.40: the target is 0.60, so the 0.40 gap closes in 80 calls (0.40
     * / 0.005), and restoring takes the same number of calls.
     */
    public static void tickFov() {
        // Target: normal (1.0) normally, narrowed when active
        // narrowFovBy: 0.40 = contract by 40% → multiplier 0.60
        float target = active ? (float)(1.0 - Config.narrowFovBy) : 1.0f;
        // The min and max clamps land exactly on the target instead of overshooting it. Once the
        // value equals the target, the else branch leaves it unchanged.
        if (fovMultiplier < target) {
            fovMultiplier = Math.min(fovMultiplier + FOV_LERP_SPEED, target);
        } else {
            fovMultiplier = Math.max(fovMultiplier - FOV_LERP_SPEED, target);
        }
    }

    private static void playWhispers() {
        class_310 mc = class_310.method_1551();
        // When this client field is null, no sound is created and whispersInstance stays null, so
        // the next stopWhispers call does nothing.
        if (mc.field_1724 == null) return;

        whispersInstance = new class_1109(
                ModSounds.WHISPERS.get().method_14833(),
                class_3419.field_15250,
                1.0f, 1.0f,
                class_5819.method_43047(),
                true,   // loop
                0,
                class_1113.class_1114.field_5478, // no distance fade
                0.0, 0.0, 0.0,
                true    // relative to listener
        );
        // The instance is kept so that stopWhispers can stop this same looping sound later.
        mc.method_1483().method_4873(whispersInstance);
    }

    private static void stopWhispers() {
        class_310 mc = class_310.method_1551();
        if (whispersInstance != null && mc.method_1483() != null) {
            mc.method_1483().method_4870(whispersInstance);
            // Clearing the reference keeps a later stop from targeting a sound that has already
            // been stopped.
            whispersInstance = null;
        }
    }
}
