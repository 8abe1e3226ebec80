/*
 * Declares every Presence option in one ModConfigSpec, built once in the static initializer, with
 * each value given a default and either an inclusive range or a boolean. Options are grouped into
 * nested sections under "general": event, behavior, sounds, spawning, performance and logging.
 * refresh() copies each spec handle into a plain static field, and gameplay code such as
 * FacePlayerGoal reads those fields. register() must run before the fields are used, and save()
 * refreshes again after writing so the fields match what was saved.
 */
package com.solneria;

import com.jacobfromnm.mcfabric.config.ConfigTracker;
import com.jacobfromnm.mcfabric.config.ModConfigSpec;

public class Config {

    /**
     * Assigned only at the end of the static block, after every define call, so it covers all the
     * options below; register() and save() both go through it.
     */
    public static final ModConfigSpec SPEC;

    // --- Event Settings ---
    public static final ModConfigSpec.IntValue MIN_TIME_SECONDS;
    public static final ModConfigSpec.IntValue EVENT_DURATION_SECONDS;
    public static final ModConfigSpec.DoubleValue ROLL_CHANCE;
    public static final ModConfigSpec.IntValue TRIGGER_MODE;
    public static final ModConfigSpec.IntValue MIN_VISIBLE_MOBS;

    // --- Behavior Settings ---
    public static final ModConfigSpec.IntValue FREEZE_DURATION_SECONDS;
    public static final ModConfigSpec.BooleanValue MOBS_APPROACH_PLAYER;
    public static final ModConfigSpec.DoubleValue MOB_APPROACH_SPEED;
    public static final ModConfigSpec.BooleanValue ENABLE_PROXIMITY_GROWLS;
    public static final ModConfigSpec.DoubleValue NARROW_FOV_BY;

    // --- Sound Settings ---
    public static final ModConfigSpec.IntValue SOUND_MODE;

    // --- Mob Spawning Settings ---
    public static final ModConfigSpec.BooleanValue SPAWN_MOBS_NEAR_PLAYER;
    public static final ModConfigSpec.IntValue MOB_SPAWN_MODE;
    public static final ModConfigSpec.IntValue MOB_SPAWN_LIMIT;
    public static final ModConfigSpec.IntValue MOB_SPAWN_RANGE;
    public static final ModConfigSpec.BooleanValue REPLACE_MOB_WITH_KILLER;
    public static final ModConfigSpec.IntValue DESPAWN_KILLER_AFTER;
    public static final ModConfigSpec.DoubleValue KILLER_SPEED;
    public static final ModConfigSpec.BooleanValue DIFFICULT_MOB_SPAWN_POSSIBLE;
    public static final ModConfigSpec.DoubleValue DIFFICULT_MOB_SPAWN_CHANCE;

    // --- Performance Settings ---
    public static final ModConfigSpec.BooleanValue USE_MAX_INJECTION_RANGE_LIMITS;
    public static final ModConfigSpec.IntValue MAX_INJECTION_RANGE;
    public static final ModConfigSpec.IntValue MAX_Y_DELTA;

    // --- Logging Settings ---
    public static final ModConfigSpec.BooleanValue ENABLE_LOGGING;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Opens the outer section that every other section nests inside; the last pop before
        // build() closes it.
        builder.comment("Presence Mod Configuration").push("general");

        // Each section push here is matched by exactly one pop, and an unbalanced pair would shift
        // every later key into the wrong section.
        builder.comment("Event Settings").push("event");

        // The upper bound is Integer.MAX_VALUE; callers turn it into ticks in long arithmetic, so even
        // the largest value cannot overflow.
        MIN_TIME_SECONDS = builder
                .comment("Minimum seconds to wait before rolling for the presence to occur (Default: 600 seconds = 10 minutes)")
                .defineInRange("minTimeSeconds", 600, 10, Integer.MAX_VALUE);

        // Five seconds is the shortest event this range accepts.
        EVENT_DURATION_SECONDS = builder
                .comment("How long the presence event lasts in seconds (Default: 60 seconds)")
                .defineInRange("eventDurationSeconds", 60, 5, Integer.MAX_VALUE);

        // The bounds of 0.0 and 1.0 let the roll be turned off completely or made certain.
        ROLL_CHANCE = builder
                .comment("Chance (0.0 to 1.0) for the presence to occur each check after the minimum time (Default: 0.1 = 10%)")
                .defineInRange("rollChance", 0.1, 0.0, 1.0);

        // Only 1 and 2 pass the range, so after refresh() the cached triggerMode field holds one
        // of those two values.
        TRIGGER_MODE = builder
                .comment("Trigger mode: 1 = activate regardless of surroundings, 2 = activate only if at least minVisibleMobs entities are within line of sight of a player (Default: 2)")
                .defineInRange("triggerMode", 2, 1, 2);

        // The lower bound of 1 means the mode-2 check always needs at least one visible mob, and
        // the check is capped at 50.
        MIN_VISIBLE_MOBS = builder
                .comment("Minimum number of mobs within a player's line of sight for the event to trigger (only used when triggerMode = 2) (Default: 3)")
                .defineInRange("minVisibleMobs", 3, 1, 50);

        builder.pop();

        builder.comment("Behavior Settings").push("behavior");

        // FacePlayerGoal multiplies this by 20 to get ticks. The default of 1 freezes a mob for
        // its first 20 goal ticks and the maximum of 10 gives 200. With 0 the freeze check never
        // passes, because the tick counter is already 1 on the first tick.
        FREEZE_DURATION_SECONDS = builder
                .comment("How long mobs freeze in place before slowly turning toward the player (seconds, 0 to disable) (Default: 1 second)")
                .defineInRange("freezeDurationSeconds", 1, 0, 10);

        // When false, FacePlayerGoal makes the same method_6340 call the freeze uses on every tick
        // after the freeze, instead of pathing.
        MOBS_APPROACH_PLAYER = builder
                .comment("If true, mobs with the presence goal will slowly pathfind toward the nearest player during the event (Default: true)")
                .define("mobsApproachPlayer", true);

        // Passed straight to the path call in FacePlayerGoal each time the path is recalculated;
        // the 0.01 floor keeps it above zero.
        MOB_APPROACH_SPEED = builder
                .comment("Speed modifier for mob approach pathfinding (fraction of each mob's base movement speed). Only used when mobsApproachPlayer is true. (Default: 0.4)")
                .defineInRange("mobApproachSpeed", 0.4, 0.01, 3.0);

        // Checked each tick by FacePlayerGoal before it looks up a sound for the mob's class; mobs
        // of other classes stay silent even when this is true.
        ENABLE_PROXIMITY_GROWLS = builder
                .comment("If true, wolves, cats, endermen, spiders, pandas, and foxes within 12 blocks will play threatening sounds during the event (Default: true)")
                .define("enableProximityGrowls", true);

        NARROW_FOV_BY = builder
                .comment("How much to narrow the FOV during the presence event (0.0 to disable, default 0.30 = 30% reduction)")
                .defineInRange("narrowFovBy", 0.30, 0.0, 1.0);

        builder.pop();

        builder.comment("Sound Settings").push("sounds");

        SOUND_MODE = builder
                .comment("Sound muting during the presence event: 0 = no changes, 1 = mute ambient category, 2 = mute everything except whispers (Default: 2)")
                .defineInRange("soundMode", 2, 0, 2);

        builder.pop();

        builder.comment("Mob Spawning Settings").push("spawning");

        SPAWN_MOBS_NEAR_PLAYER = builder
                .comment("If true, threat mobs (zombies, skeletons, endermen, etc.) will be spawned near players at event start if fewer than mobSpawnLimit are present nearby (Default: true)")
                .define("spawnMobsNearPlayer", true);

        MOB_SPAWN_MODE = builder
                .comment("Spawn mode: 0 = default (spawn from mob pool), 1 = killer (spawn a Killer entity instead of pool mobs) (Default: 1)")
                .defineInRange("mobSpawnMode", 1, 0, 1);

        MOB_SPAWN_LIMIT = builder
                .comment("Minimum number of threat mobs that must exist near the player; more will be spawned up to this count (Default: 3)")
                .defineInRange("mobSpawnLimit", 3, 1, 20);

        // The minimum of 8 keeps spawns from landing right beside the player.
        MOB_SPAWN_RANGE = builder
                .comment("Maximum distance from the player in blocks at which event mobs can spawn (Default: 10)")
                .defineInRange("mobSpawnRange", 10, 8, 128);

        REPLACE_MOB_WITH_KILLER = builder
                .comment("If true, when a player gets within 2 blocks of a mob with the presence goal, that mob is replaced by a humanoid killer entity (Default: true)")
                .define("replaceMobWithKiller", true);

        DESPAWN_KILLER_AFTER = builder
                .comment("How many seconds after the presence event ends before killer entities despawn (Default: 30)")
                .defineInRange("despawnKillerAfter", 30, 5, 300);

        // Ranges from 0.05 to 2.0. The default of 0.40 is above the sprint figure quoted in the
        // option text.
        KILLER_SPEED = builder
                .comment("Movement speed of the killer entity when pursuing the player. Higher = faster. " +
                         "Player sprint is roughly 0.26; values above that will outrun a sprinting player. (Default: 0.40)")
                .defineInRange("killerSpeed", 0.4, 0.05, 2.0);

        DIFFICULT_MOB_SPAWN_POSSIBLE = builder
                .comment("If true, there is a configurable chance for a difficult mob to spawn near the player during a presence event (Default: false)")
                .define("difficultMobSpawnPossible", false);

        // With the default of 0.01, about one spawn roll in a hundred picks a difficult mob,
        // provided the flag above is enabled.
        DIFFICULT_MOB_SPAWN_CHANCE = builder
                .comment("If difficult mob spawning is enabled, this is the chance (0.0 to 1.0) for a difficult mob (Warden, Ravager, Evoker, Vex, Witch, Vindicator) to spawn instead of a normal pool mob (Default: 0.01 = 1%)")
                .defineInRange("difficultMobSpawnChance", 0.01, 0.0, 1.0);

        builder.pop();

        builder.comment("Performance Settings").push("performance");

        // FacePlayerGoal follows the same switch when it searches for the nearest player: false
        // searches 256 blocks, and true searches maxInjectionRange blocks.
        USE_MAX_INJECTION_RANGE_LIMITS = builder
                .comment("When false (default), goals are injected into all mobs within 256 blocks that have a direct line " +
                         "of sight to any player - the most thorough option. When true, the maxInjectionRange and maxYDelta " +
                         "settings act as a cheap pre-filter (no LOS check), which is faster but less precise.")
                .define("useMaxInjectionRangeLimits", false);

        // Accepted from 16 to 512 blocks. At 512 the limited search in FacePlayerGoal reaches
        // twice as far as the 256-block search it replaces.
        MAX_INJECTION_RANGE = builder
                .comment("Maximum XZ distance (blocks) from any player a mob must be within to receive the presence goal. " +
                         "Mobs beyond this range are skipped. (Default: 64)")
                .defineInRange("maxInjectionRange", 64, 16, 512);

        MAX_Y_DELTA = builder
                .comment("Maximum vertical distance (blocks) between a mob and the nearest player for goal injection. " +
                         "Filters underground mobs when the player is on the surface, and vice versa. (Default: 32)")
                .defineInRange("maxYDelta", 32, 8, 256);

        builder.pop();

        builder.comment("Logging Settings").push("logging");

        ENABLE_LOGGING = builder
                .comment("Enable debug logging for Presence (Default: false)")
                .define("enableLogging", false);

        builder.pop();

        // Closes "general", balancing the push at the top before the spec is built.
        builder.pop();

        // Built last so the spec includes every option defined above.
        SPEC = builder.build();
    }

    /**
     * Plain copies of the spec values, read directly every tick by code such as FacePlayerGoal.
     * They hold 0 or false until refresh() first runs, and they change only when refresh() runs
     * again.
     */
    public static int minTimeSeconds;
    public static int eventDurationSeconds;
    public static double rollChance;
    public static int soundMode;
    public static int freezeDurationSeconds;
    public static double narrowFovBy;
    public static boolean mobsApproachPlayer;
    public static double mobApproachSpeed;
    public static boolean enableProximityGrowls;
    public static boolean replaceMobWithKiller;
    public static int despawnKillerAfter;
    public static double killerSpeed;
    public static int triggerMode;
    public static int minVisibleMobs;
    public static boolean enableLogging;
    public static boolean useMaxInjectionRangeLimits;
    public static int maxInjectionRange;
    public static int maxYDelta;
    public static boolean spawnMobsNearPlayer;
    public static int mobSpawnMode;
    public static int mobSpawnLimit;
    public static int mobSpawnRange;
    public static boolean difficultMobSpawnPossible;
    public static double difficultMobSpawnChance;

    /**
     * Registers the spec with ConfigTracker as the common config named "presence", then fills the
     * cached fields; calling it once at startup is what makes those fields valid.
     */
    public static void register() {
        ConfigTracker.register("presence", ConfigTracker.Type.COMMON, SPEC);
        refresh();
    }

    public static void save() {
        // Writes the spec's current values, then refreshes so the cached fields match what was
        // saved. A change made on the spec without a later save() or refresh() is not seen by code
        // that reads the cached fields.
        SPEC.save();
        refresh();
    }

    /**
     * Copies all 24 spec values into their matching fields. A new option needs both a field and a
     * line here, or its field keeps its Java default.
     */
    public static void refresh() {
        minTimeSeconds              = MIN_TIME_SECONDS.get();
        eventDurationSeconds        = EVENT_DURATION_SECONDS.get();
        rollChance                  = ROLL_CHANCE.get();
        soundMode                   = SOUND_MODE.get();
        freezeDurationSeconds       = FREEZE_DURATION_SECONDS.get();
        narrowFovBy                 = NARROW_FOV_BY.get();
        mobsApproachPlayer          = MOBS_APPROACH_PLAYER.get();
        mobApproachSpeed            = MOB_APPROACH_SPEED.get();
        enableProximityGrowls       = ENABLE_PROXIMITY_GROWLS.get();
        replaceMobWithKiller        = REPLACE_MOB_WITH_KILLER.get();
        despawnKillerAfter          = DESPAWN_KILLER_AFTER.get();
        killerSpeed                 = KILLER_SPEED.get();
        triggerMode                 = TRIGGER_MODE.get();
        minVisibleMobs              = MIN_VISIBLE_MOBS.get();
        enableLogging               = ENABLE_LOGGING.get();
        useMaxInjectionRangeLimits  = USE_MAX_INJECTION_RANGE_LIMITS.get();
        maxInjectionRange           = MAX_INJECTION_RANGE.get();
        maxYDelta                   = MAX_Y_DELTA.get();
        spawnMobsNearPlayer         = SPAWN_MOBS_NEAR_PLAYER.get();
        mobSpawnMode                = MOB_SPAWN_MODE.get();
        mobSpawnLimit               = MOB_SPAWN_LIMIT.get();
        mobSpawnRange               = MOB_SPAWN_RANGE.get();
        difficultMobSpawnPossible   = DIFFICULT_MOB_SPAWN_POSSIBLE.get();
        difficultMobSpawnChance     = DIFFICULT_MOB_SPAWN_CHANCE.get();
    }
}
