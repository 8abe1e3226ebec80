package com.solneria.events;

import com.solneria.Config;
import com.solneria.PresenceManager;
import com.solneria.SolneRia;
import com.solneria.entity.KillerEntity;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8103;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side event handling.
 *
 *  MOB BEHAVIOR (entityLoad)  — injects the presence goal into mobs loaded during an active event.
 *  DAMAGE       (allowDamage) — filters damage while the event is active.
 *  TICK         (tick)        — ticks the presence manager and enforces rotations.
 */
public class ServerEventHandler {

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(ServerEventHandler::onServerTick);
        // Only mobs loaded after the event starts pass through here; mobs already present must get
        // the goal elsewhere.
        ServerEntityEvents.ENTITY_LOAD.register(ServerEventHandler::onEntityLoad);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(ServerEventHandler::allowDamage);
    }

    /**
     * Rotations are enforced after the manager tick, so they see that tick's state.
     */
    private static void onServerTick(MinecraftServer server) {
        PresenceManager.tick(server);
        PresenceManager.enforceRotations(server);
    }

    private static void onEntityLoad(class_1297 entity, class_3218 level) {
        if (!PresenceManager.isActive()) return;
        if (!(entity instanceof class_1308 mob)) return;

        // Skip KillerEntity itself
        if (mob instanceof KillerEntity) return;

        // Check if this mob is eligible
        List<class_3222> players = level.method_18456();
        // Eligibility is judged against the players of the world the mob loads into.
        if (!PresenceManager.isEligibleMob(mob, players)) return;

        // Inject goal
        PresenceManager.addGoalToMob(mob);

        if (Config.enableLogging)
            SolneRia.LOGGER.info("[Presence] {} joined during active event, injecting goal.",
                    mob.getClass().getSimpleName());
    }

    private static boolean allowDamage(class_1309 entity, class_1282 source, float amount) {
        if (!PresenceManager.isActive()) return true;

        // Mobs carrying our injected goal are spared damage of this type
        if (entity instanceof class_1308 mob) {
            if (PresenceManager.hasMobGoal(mob)) {
                // Only damage in this tag is cancelled; other damage still applies to
                // goal-carrying mobs.
                if (source.method_48789(class_8103.field_42246)) {
                    // Called before cancelling, so its effect is applied even though no damage is
                    // taken.
                    mob.method_5646();
                    return false;
                }
            }
        }

        // Block any attack from a mob on a player
        if (entity instanceof class_1657) {
            // Only an attacking entity that is a mob is blocked; player attacks and damage without
            // an attacker still pass.
            if (source.method_5529() instanceof class_1308 attacker) {
                if (Config.enableLogging)
                    SolneRia.LOGGER.info("[Presence] Blocked attack from {} on player {}.", 
                            attacker.getClass().getSimpleName(), entity.method_5477().getString());
                return false;
            }
        }

        return true;
    }
}
