/*
 * Builds a client-only Cloth Config screen for editing the values held in Config. Each entry reads
 * its current value from Config when the screen is built. Each entry also carries a reset default
 * and, for numeric fields, bounds, and writes the edited value back through its save consumer.
 * Config::save is registered as the saving runnable, so the values set by those consumers are
 * persisted together when the user saves. Categories become tabs, and entries are attached to
 * whichever category object they are added to, whatever their position in the method.
 */
package com.solneria;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PresenceConfigScreen {

    /**
     * Builds a new screen on every call, so it always reflects the Config values current at that
     * moment; parent is the screen shown again when this one is closed.
     */
    public static class_437 create(class_437 parent) {
        // The saving runnable persists everything at once, so the per-entry consumers below only
        // need to update the in-memory Config values.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Presence Configuration"))
                .setSavingRunnable(Config::save);

        // One entry builder is shared by every category; it only produces field builders and holds
        // no per-category state.
        ConfigEntryBuilder eb = builder.entryBuilder();

        ConfigCategory event = builder.getOrCreateCategory(class_2561.method_43470("Event Settings"));
        // The initial value comes from Config rather than the default, so reopening shows what was
        // last saved; 600 is only what the reset button restores, and Integer.MAX_VALUE leaves the
        // field effectively without an upper bound.
        event.addEntry(eb.startIntField(class_2561.method_43470("Min Time Before Roll (seconds)"), Config.MIN_TIME_SECONDS.get())
                .setDefaultValue(600)
                .setMin(10)
                .setMax(Integer.MAX_VALUE)
                .setSaveConsumer(v -> Config.MIN_TIME_SECONDS.set(v))
                .build());
        event.addEntry(eb.startIntField(class_2561.method_43470("Event Duration (seconds)"), Config.EVENT_DURATION_SECONDS.get())
                .setDefaultValue(60)
                .setMin(5)
                .setMax(Integer.MAX_VALUE)
                .setSaveConsumer(v -> Config.EVENT_DURATION_SECONDS.set(v))
                .build());
        // Bounded to 0.0 through 1.0 inclusive, so both never and always are valid entries.
        event.addEntry(eb.startDoubleField(class_2561.method_43470("Roll Chance"), Config.ROLL_CHANCE.get())
                .setDefaultValue(0.1)
                .setMin(0.0)
                .setMax(1.0)
                .setSaveConsumer(v -> Config.ROLL_CHANCE.set(v))
                .build());
        // Min 1 and max 2 restrict input to exactly the two modes named in the label.
        event.addEntry(eb.startIntField(class_2561.method_43470("Trigger Mode (1=always, 2=needs mobs)"), Config.TRIGGER_MODE.get())
                .setDefaultValue(2)
                .setMin(1)
                .setMax(2)
                .setSaveConsumer(v -> Config.TRIGGER_MODE.set(v))
                .build());
        // The label ties this to mode 2, but the field is always shown and saved regardless of the
        // current trigger mode.
        event.addEntry(eb.startIntField(class_2561.method_43470("Min Visible Mobs (mode 2 only)"), Config.MIN_VISIBLE_MOBS.get())
                .setDefaultValue(3)
                .setMin(1)
                .setMax(50)
                .setSaveConsumer(v -> Config.MIN_VISIBLE_MOBS.set(v))
                .build());

        ConfigCategory behavior = builder.getOrCreateCategory(class_2561.method_43470("Behavior Settings"));
        // A minimum of 0 is allowed, so the freeze can be set to zero seconds.
        behavior.addEntry(eb.startIntField(class_2561.method_43470("Freeze Duration (seconds)"), Config.FREEZE_DURATION_SECONDS.get())
                .setDefaultValue(1)
                .setMin(0)
                .setMax(10)
                .setSaveConsumer(v -> Config.FREEZE_DURATION_SECONDS.set(v))
                .build());
        behavior.addEntry(eb.startBooleanToggle(class_2561.method_43470("Mobs Approach Player"), Config.MOBS_APPROACH_PLAYER.get())
                .setDefaultValue(true)
                .setSaveConsumer(v -> Config.MOBS_APPROACH_PLAYER.set(v))
                .build());
        behavior.addEntry(eb.startDoubleField(class_2561.method_43470("Mob Approach Speed"), Config.MOB_APPROACH_SPEED.get())
                .setDefaultValue(0.4)
                .setMin(0.01)
                .setMax(3.0)
                .setSaveConsumer(v -> Config.MOB_APPROACH_SPEED.set(v))
                .build());
        behavior.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enable Proximity Growls"), Config.ENABLE_PROXIMITY_GROWLS.get())
                .setDefaultValue(true)
                .setSaveConsumer(v -> Config.ENABLE_PROXIMITY_GROWLS.set(v))
                .build());
        // Kept to the 0.0 to 1.0 range, with 0.0 accepted.
        behavior.addEntry(eb.startDoubleField(class_2561.method_43470("Narrow FOV By"), Config.NARROW_FOV_BY.get())
                .setDefaultValue(0.3)
                .setMin(0.0)
                .setMax(1.0)
                .setSaveConsumer(v -> Config.NARROW_FOV_BY.set(v))
                .build());

        ConfigCategory sounds = builder.getOrCreateCategory(class_2561.method_43470("Sound Settings"));
        // Bounds 0 to 2 admit exactly the three modes listed in the label.
        sounds.addEntry(eb.startIntField(class_2561.method_43470("Sound Mode (0=off, 1=mute ambient, 2=mute all)"), Config.SOUND_MODE.get())
                .setDefaultValue(2)
                .setMin(0)
                .setMax(2)
                .setSaveConsumer(v -> Config.SOUND_MODE.set(v))
                .build());

        ConfigCategory performance = builder.getOrCreateCategory(class_2561.method_43470("Performance Settings"));
        // This toggle and the two range fields below are stored independently; the screen does not
        // disable the ranges when the toggle is off.
        performance.addEntry(eb.startBooleanToggle(class_2561.method_43470("Use Max Injection Range Limits"), Config.USE_MAX_INJECTION_RANGE_LIMITS.get())
                .setDefaultValue(false)
                .setSaveConsumer(v -> Config.USE_MAX_INJECTION_RANGE_LIMITS.set(v))
                .build());
        // A range of 16 to 512 blocks, defaulting to 64.
        performance.addEntry(eb.startIntField(class_2561.method_43470("Max Injection Range (blocks)"), Config.MAX_INJECTION_RANGE.get())
                .setDefaultValue(64)
                .setMin(16)
                .setMax(512)
                .setSaveConsumer(v -> Config.MAX_INJECTION_RANGE.set(v))
                .build());
        performance.addEntry(eb.startIntField(class_2561.method_43470("Max Y Delta (blocks)"), Config.MAX_Y_DELTA.get())
                .setDefaultValue(32)
                .setMin(8)
                .setMax(256)
                .setSaveConsumer(v -> Config.MAX_Y_DELTA.set(v))
                .build());

        // Tabs appear in the order their categories are first created, so this one follows
        // Performance Settings.
        ConfigCategory spawning = builder.getOrCreateCategory(class_2561.method_43470("Mob Spawning"));
        spawning.addEntry(eb.startBooleanToggle(class_2561.method_43470("Spawn Mobs Near Player"), Config.SPAWN_MOBS_NEAR_PLAYER.get())
                .setDefaultValue(true)
                .setSaveConsumer(v -> Config.SPAWN_MOBS_NEAR_PLAYER.set(v))
                .build());
        // Only 0 and 1 are accepted, matching the two modes in the label.
        spawning.addEntry(eb.startIntField(class_2561.method_43470("Mob Spawn Mode (0=default, 1=killer)"), Config.MOB_SPAWN_MODE.get())
                .setDefaultValue(1)
                .setMin(0)
                .setMax(1)
                .setSaveConsumer(v -> Config.MOB_SPAWN_MODE.set(v))
                .build());
        spawning.addEntry(eb.startIntField(class_2561.method_43470("Mob Spawn Limit"), Config.MOB_SPAWN_LIMIT.get())
                .setDefaultValue(3)
                .setMin(1)
                .setMax(20)
                .setSaveConsumer(v -> Config.MOB_SPAWN_LIMIT.set(v))
                .build());
        spawning.addEntry(eb.startIntField(class_2561.method_43470("Mob Spawn Range (blocks)"), Config.MOB_SPAWN_RANGE.get())
                .setDefaultValue(10)
                .setMin(8)
                .setMax(128)
                .setSaveConsumer(v -> Config.MOB_SPAWN_RANGE.set(v))
                .build());
        // Added to the behavior category even though it sits among spawning entries; within a
        // category, entries keep addEntry call order, so this and the next two appear after Narrow
        // FOV By.
        behavior.addEntry(eb.startBooleanToggle(class_2561.method_43470("Replace Mob with Killer"), Config.REPLACE_MOB_WITH_KILLER.get())
                .setDefaultValue(true)
                .setSaveConsumer(v -> Config.REPLACE_MOB_WITH_KILLER.set(v))
                .build());
        // Bounded to 5 through 300 seconds, defaulting to 30.
        behavior.addEntry(eb.startIntField(class_2561.method_43470("Despawn Killer After (Seconds)"), Config.DESPAWN_KILLER_AFTER.get())
                .setDefaultValue(30)
                .setMin(5)
                .setMax(300)
                .setSaveConsumer(v -> Config.DESPAWN_KILLER_AFTER.set(v))
                .build());
        behavior.addEntry(eb.startDoubleField(class_2561.method_43470("Killer Speed"), Config.KILLER_SPEED.get())
                .setDefaultValue(0.4)
                .setMin(0.05)
                .setMax(2.0)
                .setSaveConsumer(v -> Config.KILLER_SPEED.set(v))
                .build());
        // Back on the spawning category, so this entry follows Mob Spawn Range in that tab.
        spawning.addEntry(eb.startBooleanToggle(class_2561.method_43470("Allow Difficult Mob Spawn"), Config.DIFFICULT_MOB_SPAWN_POSSIBLE.get())
                .setDefaultValue(false)
                .setSaveConsumer(v -> Config.DIFFICULT_MOB_SPAWN_POSSIBLE.set(v))
                .build());
        // A chance from 0.0 to 1.0 with a default of 0.01. It is saved whether or not the toggle
        // above is on.
        spawning.addEntry(eb.startDoubleField(class_2561.method_43470("Difficult Mob Spawn Chance"), Config.DIFFICULT_MOB_SPAWN_CHANCE.get())
                .setDefaultValue(0.01)
                .setMin(0.0)
                .setMax(1.0)
                .setSaveConsumer(v -> Config.DIFFICULT_MOB_SPAWN_CHANCE.set(v))
                .build());

        ConfigCategory logging = builder.getOrCreateCategory(class_2561.method_43470("Logging"));
        logging.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enable Logging"), Config.ENABLE_LOGGING.get())
                .setDefaultValue(false)
                .setSaveConsumer(v -> Config.ENABLE_LOGGING.set(v))
                .build());

        // Only creates the screen; the caller is responsible for displaying it.
        return builder.build();
    }
}
