package com.solneria.events;

import com.solneria.Config;
import com.solneria.client.ClientPresenceState;
import com.solneria.client.KillerPursueSound;
import com.solneria.entity.KillerEntity;

import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;

/**
 * Client-side event handling.
 *
 * Manages sound filtering via mixin check and client tick polling
 * for FOV and pursue sound state.
 */
@Environment(EnvType.CLIENT)
public class ClientEventHandler {

    /**
     * Compared by equality in shouldMute, so namespace and path must match the whisper sound's
     * registered id exactly.
     */
    private static final class_2960 WHISPERS_LOCATION =
            new class_2960("presence", "whispers");

    // Neutral sounds allowed through
    private static final Set<class_2960> ALLOWED_NEUTRAL_SOUNDS = Set.of(
            new class_2960("minecraft", "entity.wolf.growl"),
            new class_2960("minecraft", "entity.cat.hiss"),
            new class_2960("minecraft", "entity.enderman.stare"),
            new class_2960("minecraft", "entity.spider.ambient"),
            new class_2960("minecraft", "entity.panda.aggressive_ambient"),
            new class_2960("minecraft", "entity.fox.aggro")
    );

    // Our own killer sounds → always allowed through
    private static final Set<class_2960> KILLER_SOUNDS = Set.of(
            new class_2960("presence", "killer_lurking"),
            new class_2960("presence", "killer_pursue"),
            new class_2960("presence", "killer_attack")
    );

    // Track which killers have had pursue audio attached this session
    private static final WeakHashMap<KillerEntity, Boolean> pursueSoundsStarted = new WeakHashMap<>();

    public static void register() {
        // Runs at the end of every client tick, including when no world is loaded.
        ClientTickEvents.END_CLIENT_TICK.register(ClientEventHandler::onClientTick);
    }

    private static void onClientTick(class_310 mc) {
        ClientPresenceState.tickFov();
        // The FOV tick runs even with no world loaded; the entity scan needs a world.
        if (mc.field_1687 == null) return;

        // Manage pursue sound attachment per killer entity
        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (entity instanceof KillerEntity killer) {
                // The map entry is never removed, so each killer gets at most one pursue sound
                // while it stays referenced; if it stops and resumes pursuing, no new sound is
                // queued.
                if (killer.isPursuing() && !pursueSoundsStarted.containsKey(killer)) {
                    // The weak map lets unloaded killers be collected without manual cleanup.
                    pursueSoundsStarted.put(killer, true);
                    mc.method_1483().method_4873(new KillerPursueSound(killer));
                }
            }
        }
    }

    /**
     * Whether a sound should be cancelled while the presence event is active.
     * Called from the SoundEngineMixin.
     */
    public static boolean shouldMute(class_2960 location, class_3419 source) {
        // Mode 0 turns filtering off entirely, and nothing is muted while the event is inactive,
        // whatever the mode.
        if (!ClientPresenceState.isActive() || Config.soundMode == 0) return false;

        // Always allow our own killer sounds through
        if (KILLER_SOUNDS.contains(location)) return false;

        // Always allow whispers through
        if (location.equals(WHISPERS_LOCATION)) return false;

        // Player sounds are never muted
        if (source == class_3419.field_15248) return false;

        // Allow specific neutral sounds
        if (source == class_3419.field_15254 && ALLOWED_NEUTRAL_SOUNDS.contains(location)) return false;

        // Mode 1: only silence ambient and neutral sounds
        if (Config.soundMode == 1) {
            // Neutral sounds reaching this line are those not in the allowed set.
            return source == class_3419.field_15256 || source == class_3419.field_15254;
        }

        // Any other mode: silence everything else
        return true;
    }
}
