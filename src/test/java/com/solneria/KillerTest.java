/*
 * Checks the killer entity. During an event a goal mob close to the player turns into a killer,
 * and killers or pool mobs spawn around the player. Killers are held during the event, then hunt,
 * hit and despawn after it. The despawn timer and skin are kept through an NBT save and load. Each
 * test starts from Game.reset, with the player alone at 0 64 0.
 */
package com.solneria;

import static com.solneria.Game.chat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solneria.entity.KillerEntity;
import com.solneria.registry.ModEntities;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KillerTest {

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void aGoalMobWithinTwoBlocksIsSwappedForAKiller() {
        chat("/presence event", "/tick 1");
        // The zombie at 1.5 blocks, inside two, is replaced within one tick by a killer on the
        // same spot, which plays its lurking sound.
        String out = chat("/summon minecraft:zombie 1.5 64 0", "/tick 1");
        assertTrue(Game.entities("minecraft:zombie").isEmpty(), out);
        assertTrue(out.contains("entity presence:killer at 1.5 64.0 0.0"), out);
        assertTrue(out.contains("sound presence:killer_lurking hostile at 1.5 64.0 0.0"), out);
    }

    @Test
    void killersSpawnOnGroundNearThePlayerUpToTheLimit() {
        // The event lasts 5 s, or 100 ticks. With mobsApproachPlayer off, goal mobs are held in
        // place, as MobBehaviourTest shows, so the distances below are where the killers spawned.
        Config.spawnMobsNearPlayer = true;
        Config.mobSpawnLimit = 4;
        Config.eventDurationSeconds = 5;
        Config.mobsApproachPlayer = false;
        String out = chat("/presence event", "/tick 99");
        List<class_1297> killers = Game.entities("presence:killer");
        // Spawns at ticks 0, 25, 50 and 75 give four before the event ends, which matches the
        // limit of 4.
        assertEquals(4, killers.size(), "100 ticks end the event, one spawn at its start and every 25: " + out);
        for (class_1297 killer : killers) {
            assertEquals(64.0, killer.method_23318(), "standing on the ground");
            // method_5858 gives the squared distance, hence the square root.
            double distance = Math.sqrt(killer.method_5858(Main.player()));
            assertTrue(distance >= 7 && distance <= 21, "between 8 and mobSpawnRange blocks: " + distance);
            assertTrue(PresenceManager.hasMobGoal((KillerEntity) killer));
        }
        // This log line appears because Game's setup turned logging on, and it prints the spawn
        // position.
        assertTrue(out.contains("Spawned killer at class_2338{x="), out);
    }

    @Test
    void modeZeroSpawnsPoolMobsOrDifficultOnesByChance() {
        Config.spawnMobsNearPlayer = true;
        Config.mobSpawnMode = 0;
        Config.mobSpawnLimit = 3;
        Config.eventDurationSeconds = 5;
        Config.mobsApproachPlayer = false;
        chat("/presence event", "/tick 99");
        Set<String> pool = Set.of("zombie", "skeleton", "enderman", "creeper", "spider");
        // Index 0 is taken to be the player, the only entity Game.reset leaves, so the rest are
        // the spawned mobs.
        List<class_1297> spawned = Game.entities(null).subList(1, Game.entities(null).size());
        assertEquals(3, spawned.size());
        for (class_1297 mob : spawned) assertTrue(pool.contains(class_7923.field_41177.getId(mob.type()).path()), mob.toString());

        Game.reset();
        Config.spawnMobsNearPlayer = true;
        Config.mobSpawnMode = 0;
        Config.difficultMobSpawnPossible = true;
        // A chance of 1.0 makes every spawn a difficult mob, so the first one, present by tick 50,
        // must come from the difficult list.
        Config.difficultMobSpawnChance = 1.0;
        Config.eventDurationSeconds = 5;
        chat("/presence event", "/tick 50");
        class_1297 difficult = Game.entities(null).get(1);
        assertTrue(Set.of("warden", "ravager", "evoker", "vex", "witch", "vindicator")
                .contains(class_7923.field_41177.getId(difficult.type()).path()), difficult.toString());
    }

    @Test
    void killersWaitOutTheEventThenHuntHitAndDespawn() {
        Config.despawnKillerAfter = 5;
        chat("/presence event", "/summon presence:killer 3 64 0", "/summon presence:killer 40 64 0");
        // During the event the near killer stays at 3.0 for 20 ticks instead of closing in.
        String out = chat("/tick 20");
        assertTrue(out.contains("entity presence:killer at 3.0 64.0 0.0"), "suspended during the event: " + out);
        float health = health();

        // Within 10 ticks of the stop, the near killer hits the player once for 3 health and plays
        // its attack sound as neutral.
        out = chat("/presence stop", "/tick 10");
        assertEquals(health - 3, health(), 1e-6, out);
        assertTrue(out.contains("sound presence:killer_attack neutral"), out);

        // 20 damage kills one killer, and the one left is taken as the far one, which has already
        // moved in from x 40.
        chat("/damage presence:killer 20 minecraft:generic");
        KillerEntity far = (KillerEntity) Game.first("presence:killer");
        assertTrue(far.method_23317() < 40, "hunting");
        // despawnKillerAfter 5 is 100 ticks from the stop. After 10 + 89 ticks the killer is still
        // alive, and the 100th tick removes it.
        chat("/tick 89");
        assertTrue(far.method_5805());
        chat("/tick 1");
        assertFalse(far.method_5805(), "despawned despawnKillerAfter seconds after the event");
    }

    /**
     * /tick 0 prints the current frame without advancing time. The number after "health ", which
     * is seven characters long, is parsed from the player's line.
     */
    private static float health() {
        String frame = chat("/tick 0");
        String line = frame.lines().filter(l -> l.startsWith("entity minecraft:player")).findFirst().orElseThrow();
        return Float.parseFloat(line.substring(line.indexOf("health ") + 7).split(" ")[0]);
    }

    @Test
    void despawnTimerAndSkinSurviveSaveAndLoad() {
        // 1 second is 20 ticks, and seven of them are counted before the save.
        Config.despawnKillerAfter = 1;
        KillerEntity killer = ModEntities.KILLER.get().method_5883(Game.world());
        killer.setSkinId(2);
        killer.startDespawnTimer();
        for (int i = 0; i < 7; i++) killer.method_5958();
        class_2487 nbt = new class_2487();
        killer.method_5652(nbt);

        KillerEntity loaded = ModEntities.KILLER.get().method_5883(Game.world());
        // The loaded killer resumes with 7 ticks counted: 12 more keep it alive at 19, and the
        // next one reaches 20 and removes it.
        loaded.method_5749(nbt);
        assertEquals(2, loaded.getSkinId());
        assertTrue(loaded.isPursuing());
        for (int i = 0; i < 12; i++) loaded.method_5958();
        assertTrue(loaded.method_5805());
        loaded.method_5958();
        assertFalse(loaded.method_5805(), "20 ticks counted across the reload");

        // A killer saved without a running timer must still be alive and not pursuing after 100
        // ticks once loaded.
        KillerEntity idle = ModEntities.KILLER.get().method_5883(Game.world());
        nbt = new class_2487();
        idle.method_5652(nbt);
        KillerEntity reloaded = ModEntities.KILLER.get().method_5883(Game.world());
        reloaded.method_5749(nbt);
        for (int i = 0; i < 100; i++) reloaded.method_5958();
        assertTrue(reloaded.method_5805() && !reloaded.isPursuing(), "a killer that was not counting does not start");
    }
}
