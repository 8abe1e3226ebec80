/*
 * Checks how mobs behave under a presence event. A goal mob freezes, turns to face the player,
 * then approaches or is held according to Config.mobsApproachPlayer. Mobs that arrive mid-event
 * get the goal, and wolves growl. Goal mobs take no fire damage and mob attacks on players are
 * blocked, while generic damage still lands.
 */
package com.solneria;

import static com.solneria.Game.chat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1297;
import net.minecraft.class_1308;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobBehaviourTest {

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void mobsFreezeThenFaceAndApproachOrAreHeld() {
        chat("/summon minecraft:zombie 10 64 0", "/presence event");
        class_1297 zombie = Game.first("minecraft:zombie");

        // For the first 20 ticks the zombie keeps its x of 10 and turns to yaw 90, toward the
        // player at the origin.
        chat("/tick 20");
        assertEquals(10.0, zombie.method_23317(), 1e-9, "frozen for freezeDurationSeconds");
        assertEquals(90.0F, zombie.method_36454(), 1e-3F, "facing the player along -X");

        // mobApproachSpeed 0.4 of the zombie's 0.25 blocks a tick, for 10 ticks.
        chat("/tick 10");
        // 0.1 blocks a tick for 10 ticks moves it from 10.0 to 9.0.
        assertEquals(9.0, zombie.method_23317(), 1e-9);

        Config.mobsApproachPlayer = false;
        chat("/tick 10");
        assertEquals(9.0, zombie.method_23317(), 1e-9, "held while mobsApproachPlayer is off");
    }

    @Test
    void mobsArrivingDuringTheEventGetTheGoalAndGrowlsPlay() {
        chat("/presence event");
        // Both mobs are summoned after the event began, so only the join handling can give them
        // the goal.
        String out = chat("/summon minecraft:wolf 0 64 8", "/summon minecraft:zombie 0 64 -8", "/tick 21");
        assertTrue(out.contains("class_1493 joined during active event, injecting goal."), out);
        assertTrue(PresenceManager.hasMobGoal((class_1308) Game.first("minecraft:zombie")));
        assertTrue(out.contains("sound minecraft:entity.wolf.growl neutral at 0.0 64.0 8.0"), out);
        // Only the wolf makes a neutral sound; the zombie makes none.
        assertTrue(!out.contains("zombie neutral"), out);
    }

    @Test
    void goalMobsAreSparedFireAndMobAttacksOnPlayersAreBlocked() {
        // Outside an event, fire damage sets the zombie burning and takes 1 of its 20 health.
        String out = chat("/summon minecraft:zombie 20 64 0", "/damage minecraft:zombie 1 minecraft:in_fire", "/tick 1");
        assertTrue(out.contains("entity minecraft:zombie at 20.0 64.0 0.0 facing 0.0 health 19.0 burning"), out);

        chat("/presence event");
        // During the event the same damage is refused and the zombie is put out, while generic
        // damage still lands.
        out = chat("/damage minecraft:zombie 1 minecraft:in_fire", "/tick 1");
        assertTrue(out.contains("Target either cannot take that kind of damage"), out);
        assertTrue(out.contains("health 19.0\n"), "extinguished and unhurt: " + out);
        assertTrue(chat("/damage minecraft:zombie 1 minecraft:generic").contains("Applied 1.0 damage"));

        // A mob_attack from a zombie on the player is blocked and logged, while the same amount of
        // damage with no attacker goes through.
        out = chat("/damage @p 1 minecraft:mob_attack by minecraft:zombie");
        assertTrue(out.contains("Blocked attack from class_1588 on player Player."), out);
        assertTrue(out.contains("Target either cannot take that kind of damage"), out);
        assertTrue(chat("/damage @p 1 minecraft:generic").contains("Applied 1.0 damage to Player"), "no attacker, not blocked");
    }
}
