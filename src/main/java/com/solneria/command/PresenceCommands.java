/*
 * Registers the admin command /presence with three subcommands: event forces a presence event,
 * stop ends one, and status reports the current state. Each handler calls PresenceManager, then
 * reports back through the command source. Each returns 1 on success and 0 when the manager
 * refuses the request.
 */
package com.solneria.command;

import com.mojang.brigadier.context.CommandContext;
import com.solneria.Config;
import com.solneria.PresenceManager;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class PresenceCommands {

    /**
     * The requires predicate needs permission level 2 and also Config.enableLogging. With logging
     * turned off, no source can use any subcommand.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(
                class_2170.method_9247("presence")
                    .requires(source -> source.method_9259(2) && Config.enableLogging)

                    // /presence event — force-start a presence event
                    .then(class_2170.method_9247("event")
                        .executes(PresenceCommands::forceEvent))

                    // /presence stop — force-end an active event
                    .then(class_2170.method_9247("stop")
                        .executes(PresenceCommands::stopEvent))

                    // /presence status — show current state
                    .then(class_2170.method_9247("status")
                        .executes(PresenceCommands::status))
            )
        );
    }

    private static int forceEvent(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();

        // forceActivate returns false when an event is already running. In that case the error
        // shows the remaining seconds and the handler returns 0 to signal failure.
        if (!PresenceManager.forceActivate(source.method_9211())) {
            source.method_9213(class_2561.method_43470("A presence event is already running ("
                    + PresenceManager.getActiveSecondsRemaining() + "s remaining). Run /presence stop first."));
            return 0;
        }

        // The message reports the configured full duration, not the time actually left.
        source.method_9226(() -> class_2561.method_43470("Presence event forced. Running for "
                + Config.eventDurationSeconds + "s."), true);
        return 1;
    }

    private static int stopEvent(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();

        // forceDeactivate returns false when nothing is running, which sends the error instead of
        // the success message.
        if (!PresenceManager.forceDeactivate(source.method_9211())) {
            source.method_9213(class_2561.method_43470("No presence event is currently running."));
            return 0;
        }

        // The delay shown here is read from Config.minTimeSeconds, not from PresenceManager.
        source.method_9226(() -> class_2561.method_43470("Presence event ended. Next roll check in "
                + Config.minTimeSeconds + "s."), true);
        return 1;
    }

    private static int status(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();

        String statusText;
        // The checks run in a fixed priority order: active first, then pending, then idle. An
        // active event is reported even if a pending flag is also set.
        if (PresenceManager.isActive()) {
            statusText = "ACTIVE - " + PresenceManager.getActiveSecondsRemaining() + "s remaining.";
        } else if (PresenceManager.isPendingEvent()) {
            statusText = "PENDING - roll succeeded, waiting on " + Config.minVisibleMobs + " mobs in line of sight (triggerMode 2).";
        } else {
            statusText = "IDLE - next roll check in " + PresenceManager.getSecondsUntilCheck()
                    + "s, " + String.format("%.1f%%", Config.rollChance * 100.0) + " chance.";
        }

        // False is passed here, while the other two handlers pass true, so status output is not
        // broadcast beyond the caller.
        source.method_9226(() -> class_2561.method_43470("Presence: " + statusText), false);
        return 1;
    }
}
