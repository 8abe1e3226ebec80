/*
 * Fabric entry point that registers config, sounds, entities, networking, server events and
 * commands, in that order, when the mod loads, and provides trySpawn, the check PresenceManager
 * runs before committing a spawn.
 */
package com.solneria;

import com.mojang.logging.LogUtils;
import com.solneria.command.PresenceCommands;
import com.solneria.events.ServerEventHandler;
import com.solneria.network.ModNetwork;
import com.solneria.registry.ModEntities;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1308;
import net.minecraft.class_3218;

import org.slf4j.Logger;

public class SolneRia implements ModInitializer {

    public static final String MODID = "presence";

    public static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitialize() {
        Config.register();

        ModSounds.register();

        ModEntities.register();

        ModNetwork.register();

        ServerEventHandler.register();

        PresenceCommands.register();

        LOGGER.info("[Presence] Presence mod initialized.");
    }

    /**
     * Returns level.method_8649(mob) unchanged; PresenceManager treats false as a refused spawn.
     */
    public static boolean trySpawn(class_3218 level, class_1308 mob) {
        return level.method_8649(mob);
    }
}
