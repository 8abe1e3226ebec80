/*
 * Runs a tick-driven event cycle on the server, with all of its state held in static fields. Idle,
 * it counts down Config.minTimeSeconds and then rolls against Config.rollChance. If the roll
 * passes in a trigger mode other than 1, it waits until some player has method_6057 true for
 * Config.minVisibleMobs live mobs. The active phase lasts Config.eventDurationSeconds: tick
 * attaches FacePlayerGoal to eligible mobs, spaces extra spawns across the event and may swap
 * close mobs for KillerEntity, while enforceRotations turns tracked mobs toward a player.
 * activeGoals is the shared record of tracked mobs; deactivate clears it, starts killer despawn
 * timers, broadcasts the off state and restarts the countdown.
 */
package com.solneria;

import com.solneria.entity.KillerEntity;
import com.solneria.network.ModNetwork;
import com.solneria.network.PresenceStatePacket;
import com.solneria.registry.ModEntities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class PresenceManager {

    /**
     * Ticks left before the next roll; -1 means not yet set, so the first tick calls resetTimer.
     * It only counts down while idle with no pending event.
     */
    private static long ticksUntilCheck = -1;
    /**
     * Set to eventDurationSeconds * 20 on activate and decremented once per active tick.
     */
    private static long activeTicksRemaining = 0;
    private static boolean active = false;
    private static boolean pendingEvent = false;  // roll succeeded, waiting for mobs
    private static int pendingCheckCooldown = 0; // ticks until next Mode 2 check

    private static final Random RANDOM = new Random();

    /**
     * Mobs currently carrying a FacePlayerGoal, mapped to that goal so it can be removed later.
     * Weak keys let entries drop once a mob is no longer referenced elsewhere; hasMobGoal,
     * enforceRotations and the killer swap all read this map.
     */
    private static final Map<class_1308, FacePlayerGoal> activeGoals = new WeakHashMap<>();
    /**
     * Mobs whose killer swap was refused by SolneRia.trySpawn; later swap passes skip them until
     * deactivate clears the set.
     */
    private static final Set<class_1308> replaceDenied = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Counts active ticks toward the next injectNewlyEligibleMobs pass, which runs once every 20
     * ticks.
     */
    private static int eligibilityRecheckTimer = 0;
    private static final int ELIGIBILITY_RECHECK_INTERVAL = 20;

    /**
     * spawnTickTimer counts up to spawnInterval between spawns; spawnedThisEvent caps spawns at
     * Config.mobSpawnLimit per event, summed over all players.
     */
    private static int spawnTickTimer = 0;
    private static long spawnInterval = 1;
    private static int spawnedThisEvent = 0;

    /**
     * Default spawn pool of five types, picked uniformly unless the difficult roll in
     * spawnOneMobNearPlayer succeeds.
     */
    private static final class_1299<? extends class_1308>[] SPAWN_POOL = new class_1299[]{
            class_1299.field_6051,
            class_1299.field_6137,
            class_1299.field_6091,
            class_1299.field_6046,
            class_1299.field_6079
    };

    private static final class_1299<? extends class_1308>[] DIFFICULT_MOB_POOL = new class_1299[]{
            class_1299.field_38095,
            class_1299.field_6134,
            class_1299.field_6090,
            class_1299.field_6059,
            class_1299.field_6145,
            class_1299.field_6117
    };


    public static boolean isActive()               { return active; }
    public static boolean hasMobGoal(class_1308 m) { return activeGoals.containsKey(m); }

    /**
     * Starts an event at once, skipping the roll and the visibility check, and drops any pending
     * event so it does not fire again after this one ends; returns false if an event is already
     * running.
     */
    public static boolean forceActivate(MinecraftServer server) {
        if (active) return false;
        pendingEvent = false;
        activate(server);
        return true;
    }

    /**
     * Ends the event through the normal deactivate path, so goals are removed and the countdown
     * restarts; returns false when nothing is running.
     */
    public static boolean forceDeactivate(MinecraftServer server) {
        if (!active) return false;
        deactivate(server);
        return true;
    }

    /**
     * Integer division truncates, so 39 ticks left reports 0 seconds and 41 reports 2.
     */
    public static int getActiveSecondsRemaining() {
        return active ? (int) Math.max(0, activeTicksRemaining / 20) : 0;
    }

    /**
     * Stays at 0 while an event is pending or running, since the countdown is only reset when an
     * event ends or a roll fails.
     */
    public static int getSecondsUntilCheck() {
        return (int) Math.max(0, ticksUntilCheck / 20);
    }

    public static boolean isPendingEvent() { return pendingEvent; }

    public static void tick(MinecraftServer server) {
        // Seeds the countdown on the first call, reading Config then rather than at class load.
        if (ticksUntilCheck < 0) resetTimer();

        if (!active) {
            if (pendingEvent) {
                // Mode 2: roll passed, waiting for enough visible mobs
                if (--pendingCheckCooldown <= 0) {
                    // Reset before the check, so a failed visibility test waits another 60 ticks
                    // before trying again.
                    pendingCheckCooldown = 60;
                    if (canActivate(server)) {
                        if (Config.enableLogging)
                            SolneRia.LOGGER.info("[Presence] Pending event: mob threshold reached, activating.");
                        pendingEvent = false;
                        activate(server);
                    }
                }
            } else {
                // Pre-decrement: with minTimeSeconds 300 the roll happens on the 6000th idle tick.
                // On success the countdown is not reset, so it stays spent until deactivate resets
                // it.
                if (--ticksUntilCheck <= 0) {
                    // nextDouble lies in [0, 1), so a rollChance of 0.25 passes about one roll in
                    // four, and a chance of 0 or less never passes.
                    double roll = RANDOM.nextDouble();
                    boolean success = roll < Config.rollChance;

                    if (Config.enableLogging)
                        SolneRia.LOGGER.info("[Presence] Roll check: rolled {}, threshold {} - {}",
                                String.format("%.4f", roll),
                                String.format("%.4f", Config.rollChance),
                                success ? "SUCCESS, checking mobs" : "no event, resetting timer");

                    if (success) {
                        if (canActivate(server)) {
                            activate(server);
                        } else {
                            // Roll succeeded but mobs aren't visible yet -- hold it
                            if (Config.enableLogging)
                                SolneRia.LOGGER.info("[Presence] Roll succeeded but Mode 2 LOS check failed ({} visible mobs required). Holding event until mobs arrive.", Config.minVisibleMobs);
                            // The countdown stays spent, so no new roll happens until this held
                            // event activates and later ends.
                            pendingEvent = true;
                            pendingCheckCooldown = 60;
                        }
                    } else {
                        // A failed roll restarts the full countdown; there is no shorter retry.
                        resetTimer();
                    }
                }
            }
        } else {
            // The activation tick does not decrement, so the event ends on the Nth tick after
            // activation, N being eventDurationSeconds * 20.
            if (--activeTicksRemaining <= 0) {
                deactivate(server);
            } else {
                checkAndReplaceNearbyMobs(server);
                // Every 20th active tick, mobs that became eligible since the last pass get a
                // goal; the swap check above runs on every tick.
                if (++eligibilityRecheckTimer >= ELIGIBILITY_RECHECK_INTERVAL) {
                    eligibilityRecheckTimer = 0;
                    injectNewlyEligibleMobs(server);
                }
                // With spawnInterval 120, spawns come on the 120th, 240th and later active ticks,
                // after the one made inside activate, until mobSpawnLimit is reached.
                if (++spawnTickTimer >= spawnInterval) {
                    spawnTickTimer = 0;
                    spawnOneMobNearPlayer(server);
                }
            }
        }
    }

    /**
     * A mob already in activeGoals is left as is, so it never holds two goals. If method_6113 is
     * true, method_18400 runs first; the goal is then registered with method_6277(0, goal) and
     * recorded so removeAllGoals and the swap can take it off.
     */
    public static void addGoalToMob(class_1308 mob) {
        if (activeGoals.containsKey(mob)) return;
        if (mob.method_6113()) mob.method_18400();
        FacePlayerGoal goal = new FacePlayerGoal(mob);
        mob.field_6201.method_6277(0, goal);
        activeGoals.put(mob, goal);
    }

    /**
     * Mode 1 skips the check. Otherwise each player is counted on their own: one player with
     * method_6057 true for enough live mobs suffices, and mobs seen by different players are not
     * pooled. With no players it returns false, and a minVisibleMobs of 0 or less passes for any
     * player.
     */
    private static boolean canActivate(MinecraftServer server) {
        if (Config.triggerMode == 1) return true;
        for (class_3218 level : server.method_3738()) {
            for (class_3222 player : level.method_18456()) {
                int visibleMobs = 0;
                for (class_1297 entity : level.method_27909()) {
                    if (entity instanceof class_1308 mob && mob.method_5805()) {
                        if (player.method_6057(mob)) visibleMobs++;
                    }
                }
                if (visibleMobs >= Config.minVisibleMobs) return true;
            }
        }
        return false;
    }

    private static void resetTimer() {
        // 20 ticks per second; the long literal keeps the product in long arithmetic.
        ticksUntilCheck = Config.minTimeSeconds * 20L;
    }

    /**
     * True if any listed player qualifies the mob; an empty list returns false. With limits on,
     * maxInjectionRange 32 gives a squared limit of 1024 for method_5858; with limits off the
     * limit is 65536, 256 squared.
     */
    public static boolean isEligibleMob(class_1308 mob, List<class_3222> players) {
        // The cast to double comes before the multiply, so a large range cannot overflow int.
        double maxRangeSq = (double) Config.maxInjectionRange * Config.maxInjectionRange;
        int maxYDelta = Config.maxYDelta;
        for (class_3222 player : players) {
            if (Config.useMaxInjectionRangeLimits) {
                // With limits: check Y-delta and radius only (no LOS required)
                if (Math.abs(mob.method_23318() - player.method_23318()) <= maxYDelta
                        && mob.method_5858(player) <= maxRangeSq) return true;
            } else {
                // Without limits: within 256 blocks AND line of sight required
                if (mob.method_5858(player) <= 65536.0 && player.method_6057(mob)) return true;
            }
        }
        return false;
    }

    /**
     * Resets every per-event counter before injecting goals, so a forced activation starts from
     * the same state as a rolled one. Only levels with players are scanned and KillerEntity is
     * excluded. mobCount counts eligible mobs, including any that already had a goal and so were
     * left unchanged by addGoalToMob.
     */
    private static void activate(MinecraftServer server) {
        active = true;
        activeTicksRemaining = Config.eventDurationSeconds * 20L;
        eligibilityRecheckTimer = 0;
        spawnedThisEvent = 0;
        // Spreads the spawn budget evenly over the event, the first at activation, e.g. 60 s * 20 =
        // 1200 ticks with a limit of 10 gives one spawn every 120 ticks; clamped to 1 so a limit
        // larger than the tick count never yields 0.
        spawnInterval = Math.max(1, (Config.eventDurationSeconds * 20L) / Config.mobSpawnLimit);
        spawnTickTimer = 0;

        int mobCount = 0;
        for (class_3218 level : server.method_3738()) {
            List<class_3222> players = level.method_18456();
            if (players.isEmpty()) continue;
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof KillerEntity) continue; // killer never gets a face-player goal
                if (entity instanceof class_1308 mob && isEligibleMob(mob, players)) {
                    addGoalToMob(mob);
                    mobCount++;
                }
            }
        }

        if (Config.enableLogging)
            SolneRia.LOGGER.info("[Presence] Presence event activated (Mode {}). Duration: {}s. Goals injected into {} mobs.",
                    Config.triggerMode, Config.eventDurationSeconds, mobCount);

        broadcastState(server, true);
        // The first spawn happens at activation instead of waiting a full spawnInterval.
        spawnOneMobNearPlayer(server);
    }

    /**
     * Unlike the activate scan, this skips mobs already tracked. A mob that later leaves range
     * keeps its goal until the event ends.
     */
    private static void injectNewlyEligibleMobs(MinecraftServer server) {
        for (class_3218 level : server.method_3738()) {
            List<class_3222> players = level.method_18456();
            if (players.isEmpty()) continue;
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof KillerEntity) continue;
                if (entity instanceof class_1308 mob && !activeGoals.containsKey(mob) && isEligibleMob(mob, players))
                    addGoalToMob(mob);
            }
        }
    }

    /**
     * For each level, picks tracked live mobs within method_5858 of 4.0 from any player there,
     * then swaps each for a KillerEntity at the same spot. The killer spawn is tried before the
     * old mob is touched, so a refused swap leaves the mob and its goal in place and only marks it
     * in replaceDenied.
     */
    private static void checkAndReplaceNearbyMobs(MinecraftServer server) {
        if (!Config.replaceMobWithKiller) return;

        for (class_3218 level : server.method_3738()) {
            // Collect first, modify later to avoid ConcurrentModificationException
            List<class_1308> toReplace = new ArrayList<>();
            for (class_1308 mob : activeGoals.keySet()) {
                // activeGoals spans all levels, so mobs from other levels are filtered out here
                // and handled in their own level's pass.
                if (mob == null || !mob.method_5805() || mob.method_37908() != level) continue;
                if (mob instanceof KillerEntity) continue;
                if (replaceDenied.contains(mob)) continue;
                for (class_3222 player : level.method_18456()) {
                    if (mob.method_5858(player) <= 4.0) { // 2 blocks
                        toReplace.add(mob);
                        break;
                    }
                }
            }

            for (class_1308 mob : toReplace) {
                double x = mob.method_23317(), y = mob.method_23318(), z = mob.method_23321();

                // A null here skips the mob without marking it, so it is tried again on the next
                // tick.
                KillerEntity killer = ModEntities.KILLER.get().method_5883(level);
                if (killer == null) continue;
                // nextInt(3) gives a skin id of 0, 1 or 2.
                killer.setSkinId(RANDOM.nextInt(3));

                class_1324 speedAttr = killer.method_5996(class_5134.field_23719);
                if (speedAttr != null) speedAttr.method_6192(Config.killerSpeed);

                killer.method_5808(x, y, z, RANDOM.nextFloat() * 360F, 0);

                // Check other mods allow the spawn before we touch anything else
                if (!SolneRia.trySpawn(level, killer)) {
                    replaceDenied.add(mob); // don't retry this mob, another mod objected
                    if (Config.enableLogging)
                        SolneRia.LOGGER.info("[Presence] Killer swap at {} was blocked by another mod.", mob.method_24515());
                    continue;
                }

                // Changing activeGoals is allowed here because the key-set loop has already
                // finished.
                FacePlayerGoal goal = activeGoals.remove(mob);
                if (goal != null) mob.field_6201.method_6280(goal);
                mob.method_31472(); // immediate discard, no death particles or loot

                // The killer is tracked afterwards, but the KillerEntity check above keeps it from
                // ever being swapped.
                addGoalToMob(killer);

                level.method_14199(class_2398.field_11203, x, y + 1, z, 30, 0.3, 0.5, 0.3, 0.0);
                // nextFloat lies in [0, 1), so the pitch falls between 0.8 and 1.2; trySpawnKiller
                // uses the same effect.
                float lurkPitch = 0.8F + RANDOM.nextFloat() * 0.4F;
                level.method_43128(null, x, y, z, ModSounds.KILLER_LURKING.get(), class_3419.field_15251, 1.5F, lurkPitch);
            }
        }
    }

    /**
     * Killers in the world are not removed here; every KillerEntity in every level gets
     * startDespawnTimer, including any spawned outside this event.
     */
    private static void deactivate(MinecraftServer server) {
        active = false;
        removeAllGoals();
        replaceDenied.clear();
        // Start despawn timer on all killers
        for (class_3218 level : server.method_3738())
            for (class_1297 entity : level.method_27909())
                if (entity instanceof KillerEntity killer) killer.startDespawnTimer();

        if (Config.enableLogging)
            SolneRia.LOGGER.info("[Presence] Presence event ended. Next check in {}s.", Config.minTimeSeconds);

        broadcastState(server, false);
        resetTimer();
    }

    /**
     * Goals come off only mobs that are non-null and pass method_5805, but every entry is dropped
     * from the map.
     */
    private static void removeAllGoals() {
        for (Map.Entry<class_1308, FacePlayerGoal> entry : activeGoals.entrySet()) {
            class_1308 mob = entry.getKey();
            if (mob != null && mob.method_5805())
                mob.field_6201.method_6280(entry.getValue());
        }
        activeGoals.clear();
    }

    /**
     * Makes at most one attempt per player per call, walking levels and then players in order, so
     * players met first take the budget when the limit is near. spawnedThisEvent only grows on
     * success, so failed attempts use none of mobSpawnLimit.
     */
    private static void spawnOneMobNearPlayer(MinecraftServer server) {
        if (!Config.spawnMobsNearPlayer) return;
        if (spawnedThisEvent >= Config.mobSpawnLimit) return;

        int range = Config.mobSpawnRange;

        for (class_3218 level : server.method_3738()) {
            for (class_3222 player : level.method_18456()) {
                if (spawnedThisEvent >= Config.mobSpawnLimit) return;

                if (Config.mobSpawnMode == 1) {
                    if (trySpawnKiller(level, player, range)) spawnedThisEvent++;
                } else {
                    class_1299<? extends class_1308> type;
                    // With difficultMobSpawnChance 0.1, about one spawn in ten picks from the six
                    // difficult types.
                    if (Config.difficultMobSpawnPossible && RANDOM.nextDouble() < Config.difficultMobSpawnChance)
                        type = DIFFICULT_MOB_POOL[RANDOM.nextInt(DIFFICULT_MOB_POOL.length)];
                    else
                        type = SPAWN_POOL[RANDOM.nextInt(SPAWN_POOL.length)];
                    if (trySpawnMob(level, player, type, range)) spawnedThisEvent++;
                }
            }
        }
    }

    // Spawns a killer mob specifically (Mode 1)
    private static boolean trySpawnKiller(class_3218 level, class_3222 player, int range) {
        // Up to 30 tries in a ring from 8 blocks out to range, then up to 20 from range out to
        // twice range, which adds up to the 50 attempts in the log.
        class_2338 pos = findSpawnPosNear(level, player, 8, range, 30);
        if (pos == null) pos = findSpawnPosNear(level, player, range, range * 2, 20);
        if (pos == null) {
            if (Config.enableLogging)
                SolneRia.LOGGER.info("[Presence] Could not find valid spawn position for killer after 50 attempts.");
            return false;
        }

        KillerEntity killer = ModEntities.KILLER.get().method_5883(level);
        if (killer == null) return false;
        killer.setSkinId(RANDOM.nextInt(3));

        class_1324 speedAttr = killer.method_5996(class_5134.field_23719);
        if (speedAttr != null) speedAttr.method_6192(Config.killerSpeed);

        double x = pos.method_10263() + 0.5, y = pos.method_10264(), z = pos.method_10260() + 0.5;
        killer.method_5808(x, y, z, RANDOM.nextFloat() * 360F, 0);

        // A refused killer is not retried at another position; this call simply fails.
        if (!SolneRia.trySpawn(level, killer)) {
            if (Config.enableLogging)
                SolneRia.LOGGER.info("[Presence] Killer spawn at {} was blocked by another mod.", pos);
            return false;
        }

        // The goal is added only after the spawn is accepted, so a refused killer never enters
        // activeGoals.
        addGoalToMob(killer);
        level.method_14199(class_2398.field_11203, x, y + 1, z, 30, 0.3, 0.5, 0.3, 0.0);
        float lurkPitch = 0.8F + RANDOM.nextFloat() * 0.4F;
        level.method_43128(null, x, y, z, ModSounds.KILLER_LURKING.get(), class_3419.field_15251, 1.5F, lurkPitch);
        if (Config.enableLogging) SolneRia.LOGGER.info("[Presence] Spawned killer at {}", pos);
        return true;
    }

    // Finds a valid ground position between minDist and maxDist blocks from the player
    private static class_2338 findSpawnPosNear(class_3218 level, class_3222 player,
                                               int minDist, int maxDist, int attempts) {
        // Each try takes a random angle and distance and floors it to a block column at the
        // player's Y. Columns where method_8477 is false are skipped before findGround runs; the
        // first ground found wins, and null means every try failed.
        for (int i = 0; i < attempts; i++) {
            double angle = RANDOM.nextDouble() * 2 * Math.PI;
            // The width is clamped to at least 1, so with minDist 8 and a mobSpawnRange of 5
            // distances fall between 8 and 9 blocks.
            double dist = minDist + RANDOM.nextDouble() * Math.max(1, maxDist - minDist);
            int bx = (int) Math.floor(player.method_23317() + Math.cos(angle) * dist);
            int bz = (int) Math.floor(player.method_23321() + Math.sin(angle) * dist);
            // The int cast truncates toward zero, so a player Y of -3.5 becomes -3, not -4.
            class_2338 origin = new class_2338(bx, (int) player.method_23318(), bz);
            if (!level.method_8477(origin)) continue;
            class_2338 pos = findGround(level, origin);
            if (pos != null) return pos;
        }
        return null;
    }

    private static boolean trySpawnMob(class_3218 level, class_3222 player,
                                    class_1299<? extends class_1308> mobType, int maxRange) {
        // Try close range first, then fall back to a wider ring
        if (trySpawnInRange(level, player, mobType, 8, maxRange, 30)) return true;
        // Returns true on the first accepted spawn from either ring.
        if (trySpawnInRange(level, player, mobType, maxRange, maxRange * 2, 20)) return true;
        if (Config.enableLogging)
            SolneRia.LOGGER.info("[Presence] Could not find valid spawn position for {} after 50 attempts.",
                    mobType.method_5882());
        return false;
    }

    /**
     * Each try creates a fresh mob. A null creation or a spawn refused by SolneRia.trySpawn just
     * moves on to the next try, and the refused mob never gets a goal.
     */
    private static boolean trySpawnInRange(class_3218 level, class_3222 player,
                                            class_1299<? extends class_1308> mobType, int minDist, int maxDist, int attempts) {
        for (int i = 0; i < attempts; i++) {
            double angle = RANDOM.nextDouble() * 2 * Math.PI;
            double dist  = minDist + RANDOM.nextDouble() * Math.max(1, maxDist - minDist);
            int bx = (int) Math.floor(player.method_23317() + Math.cos(angle) * dist);
            int bz = (int) Math.floor(player.method_23321() + Math.sin(angle) * dist);
            class_2338 origin = new class_2338(bx, (int) player.method_23318(), bz);
            if (!level.method_8477(origin)) continue;

            class_2338 pos = findGround(level, origin);
            if (pos == null) continue;

            class_1308 mob = mobType.method_5883(level);
            if (mob == null) continue;
            mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, RANDOM.nextFloat() * 360F, 0);
            mob.method_5943(level, level.method_8404(pos), class_3730.field_16471, null, null);

            // Check with other mods before committing
            if (!SolneRia.trySpawn(level, mob)) continue;

            addGoalToMob(mob); // inject face-player goal so the mob looks at the player
            if (Config.enableLogging)
                SolneRia.LOGGER.info("[Presence] Spawned {} at {}", mobType.method_5882(), pos);
            return true;
        }
        return false;
    }

    // Scans up and down from the origin to find a valid standing position
    private static class_2338 findGround(class_3218 level, class_2338 origin) {
        // Checks 21 heights, from 10 below to 10 above the origin, lowest first, so the lowest
        // valid spot wins even when a higher one is nearer the player's Y.
        for (int dy = -10; dy <= 10; dy++) {
            class_2338 pos = origin.method_10086(dy);
            if (isValidSpawnPos(level, pos)) return pos;
        }
        return null;
    }

    // A valid position is air (the position itself and the one above it), non-air, non-fluid ground below, and not liquid
    private static boolean isValidSpawnPos(class_3218 level, class_2338 pos) {
        if (!level.method_8477(pos)) return false;
        class_2680 ground = level.method_8320(pos.method_10074());
        // Ground is tested first; a failed air or fluid check above it rejects the position
        // without trying the remaining checks.
        if (!ground.method_26215() && ground.method_26227().method_15769()) {
            if (!level.method_8320(pos).method_26215()) return false; // must be standing room
            if (!level.method_8320(pos.method_10084()).method_26215()) return false; // must be space above
            if (!level.method_8316(pos).method_15769()) return false; // must not be in water, lava, etc.
            return true;
        }
        return false;
    }

    // Keeps all active mobs facing the nearest player every tick
    // Also freezes movement unless mobsApproachPlayer is on
    public static void enforceRotations(MinecraftServer server) {
        // Does nothing while idle, so turning stops as soon as deactivate clears active. The yaw
        // is atan2(dz, dx) in degrees minus 90: a player straight along +Z (dx 0, dz 5) gives 90 -
        // 90 = 0. The same yaw goes to field_6241, field_6283 and method_36456 so the three agree.
        if (!active) return;

        for (class_1308 mob : activeGoals.keySet()) {
            if (mob == null || !mob.method_5805()) continue;
            class_1657 nearest =
                    mob.method_37908().method_18460(mob, 256);
            if (nearest == null) continue;

            double dx = nearest.method_23317() - mob.method_23317();
            double dz = nearest.method_23321() - mob.method_23321();
            float targetYaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90F;

            mob.field_6241 = targetYaw;
            mob.field_6283 = targetYaw;
            mob.method_36456(targetYaw);

            // Runs for every tracked mob on each call while mobsApproachPlayer is off, so the hold
            // lasts until the event ends.
            if (!Config.mobsApproachPlayer) {
                mob.method_5942().method_6340();
                mob.method_18799(mob.method_18798().method_18805(0, 1, 0));
            }
        }
    }

    /**
     * Sends to every player in method_14571 whatever their level; activate and deactivate are the
     * only callers, so there is one message per state change.
     */
    private static void broadcastState(MinecraftServer server, boolean state) {
        PresenceStatePacket packet = new PresenceStatePacket(state);
        for (class_3222 player : server.method_3760().method_14571())
            ModNetwork.sendTo(player, packet);
    }
}
