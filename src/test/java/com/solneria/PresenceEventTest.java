/*
 * Checks the presence event's lifecycle on the server: registration of sounds, the killer and
 * commands; the roll timer arming after an event and firing after minTimeSeconds; trigger mode 2
 * holding a pending event until enough mobs are seen; huge durations; the /presence commands; and
 * which mobs are eligible for the goal. Settings are assigned straight to Config fields, and
 * Game.reset restores them before the next test. Ticks run at 20 a second, so 10 seconds is 200
 * ticks.
 */
package com.solneria;

import static com.solneria.Game.chat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solneria.client.ClientPresenceState;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PresenceEventTest {

    @BeforeEach
    void reset() {
        Game.reset();
    }

    /** Arms the roll timer from the current settings, as the end of an event does. */
    private static void armRollTimer() {
        chat("/presence event", "/presence stop");
    }

    @Test
    void serverStartRegistersSoundsKillerAndCommands() {
        // Each sound id must be found in the sound registry.
        for (String sound : List.of("whispers", "killer_lurking", "killer_pursue", "killer_attack", "killer_hit"))
            assertTrue(class_7923.field_41172.get(new class_2960("presence", sound)) != null, sound);
        // Its registered attributes: 20 health, and 0.265 blocks a tick as it hunts the player.
        String out = chat("/summon presence:killer 30 64 0", "/tick 1", "/presence status");
        // One tick after the summon at x 30, 30 − 0.265 = 29.735, which prints as 29.7.
        assertTrue(out.contains("entity presence:killer at 29.7 64.0 0.0 facing 0.0 health 20.0"), out);
        assertTrue(out.contains("Presence: IDLE"), out);
    }

    @Test
    void eventRollsAfterMinTimeThenEndsAndRearms() {
        Config.triggerMode = 1;
        Config.rollChance = 1.0;
        Config.minTimeSeconds = 10;
        Config.eventDurationSeconds = 5;
        armRollTimer();
        chat("/summon minecraft:zombie 10 64 0");
        class_1308 zombie = (class_1308) Game.first("minecraft:zombie");

        // minTimeSeconds 10 is 200 ticks, so there is no roll check at 199, and the event
        // activates on the 200th tick with the one zombie given the goal.
        assertFalse(chat("/tick 199").contains("Roll check"));
        String out = chat("/tick 1");
        assertTrue(out.contains("Presence event activated (Mode 1). Duration: 5s. Goals injected into 1 mobs."), out);
        assertTrue(PresenceManager.hasMobGoal(zombie));
        assertTrue(ClientPresenceState.isActive());

        // eventDurationSeconds 5 is 100 ticks. The event is still active after 99 and ends on the
        // 100th, when the goals are removed, the client state is cleared and the timer is rearmed
        // at 10 s.
        out = chat("/tick 99");
        assertTrue(PresenceManager.isActive(), out);
        out = chat("/tick 1", "/presence status");
        assertTrue(out.contains("Presence event ended. Next check in 10s."), out);
        assertTrue(out.contains("IDLE - next roll check in 10s"), out);
        assertFalse(PresenceManager.hasMobGoal(zombie));
        assertFalse(ClientPresenceState.isActive());
    }

    @Test
    void modeTwoHoldsTheEventUntilEnoughMobsAreSeen() {
        Config.triggerMode = 2;
        Config.minVisibleMobs = 3;
        Config.rollChance = 1.0;
        Config.minTimeSeconds = 10;
        armRollTimer();
        chat("/summon minecraft:zombie 10 64 0", "/summon minecraft:zombie 0 64 10");

        // At 200 ticks the roll passes, but two visible zombies are fewer than 3, so the event is
        // held as pending, and 100 more ticks do not start it.
        String out = chat("/tick 200", "/presence status");
        assertTrue(out.contains("Holding event until mobs arrive."), out);
        assertTrue(out.contains("PENDING"), out);
        assertFalse(chat("/tick 100").contains("activated"));

        // A third mob brings the count up to the threshold, and the pending event activates within
        // 60 ticks.
        out = chat("/summon minecraft:skeleton -10 64 0", "/tick 60");
        assertTrue(out.contains("Pending event: mob threshold reached, activating."), out);
        assertTrue(PresenceManager.isActive());
    }

    @Test
    void hugeDurationsDoNotOverflowIntoAnEarlyRollOrEnd() {
        Config.triggerMode = 1;
        Config.rollChance = 1.0;
        // Integer.MAX_VALUE seconds is far more ticks than an int holds. After 2 ticks no roll
        // check may appear, and below, the event may not end.
        Config.minTimeSeconds = Integer.MAX_VALUE;
        armRollTimer();
        assertFalse(chat("/tick 2").contains("Roll check"));

        Config.eventDurationSeconds = Integer.MAX_VALUE;
        chat("/presence event", "/tick 2");
        assertTrue(PresenceManager.isActive());
    }

    @Test
    void commandsStartStopAndReportAndRefuseWhatCannotBeDone() {
        assertTrue(chat("/presence stop").contains("No presence event is currently running."));
        // The defaults give a 60 s duration and 600 s until the next roll check.
        assertTrue(chat("/presence event").contains("Presence event forced. Running for 60s."));
        assertTrue(chat("/presence event").contains("A presence event is already running (60s remaining)."));
        assertTrue(chat("/presence status").contains("Presence: ACTIVE - 60s remaining."));
        assertTrue(chat("/presence stop").contains("Presence event ended. Next roll check in 600s."));

        // With logging off, /presence status is refused as unknown, which is the dispatcher's
        // message for an unknown word or an unmet requirement.
        Config.enableLogging = false;
        assertEquals("Unknown or incomplete command: presence status\n", chat("/presence status"));
    }

    @Test
    void eligibilityNeedsSightWithoutLimitsAndRangeAndHeightWithThem() {
        // A fresh zombie is checked against the world's players, which after reset is only the
        // player at the origin.
        class_1308 mob = class_1299.field_6051.method_5883(Game.world());
        var players = Game.world().method_18456();
        mob.method_5808(100, 64, 0, 0, 0);
        assertTrue(PresenceManager.isEligibleMob(mob, players));
        mob.method_5808(200, 64, 0, 0, 0);
        // Without range limits, x 100 passes and x 200 fails on sight alone.
        assertFalse(PresenceManager.isEligibleMob(mob, players), "out of sight, though within 256 blocks");

        // With the limits on, range and height also count: x 200 fails on range, x 40 at the same
        // height passes, and 36 blocks up fails on maxYDelta.
        Config.useMaxInjectionRangeLimits = true;
        assertFalse(PresenceManager.isEligibleMob(mob, players), "beyond maxInjectionRange");
        mob.method_5808(40, 64, 0, 0, 0);
        assertTrue(PresenceManager.isEligibleMob(mob, players));
        mob.method_5808(40, 100, 0, 0, 0);
        assertFalse(PresenceManager.isEligibleMob(mob, players), "beyond maxYDelta");
    }
}
