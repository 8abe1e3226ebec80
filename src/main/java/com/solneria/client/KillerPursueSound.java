/*
 * Provides a looping, ticking sound bound to one KillerEntity. Each tick it copies the entity's
 * coordinates, so the sound moves with it. Once the entity is no longer alive it reports itself as
 * done.
 */
package com.solneria.client;

import com.solneria.ModSounds;
import com.solneria.entity.KillerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_1117;
import net.minecraft.class_3419;

/**
 * A looping sound attached to a specific KillerEntity.
 * Stops once the entity is no longer alive.
 */
@Environment(EnvType.CLIENT)
public class KillerPursueSound extends class_1102 implements class_1117 {

    private final KillerEntity killer;
    private boolean stopped;

    public KillerPursueSound(KillerEntity killer) {
        super(ModSounds.KILLER_PURSUE.get().method_14833(), class_3419.field_15251, class_1113.method_43221());
        this.killer = killer;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = 1.5F;   // 150%
        // This gives a pitch in the range 0.8 to just under 1.2, so separate killers do not sound
        // identical.
        this.field_5441 = 0.8F + (float) Math.random() * 0.4F;
        // Starting at the killer's position means the sound is placed correctly before the first
        // tick update.
        this.field_5439 = killer.method_23317();
        this.field_5450 = killer.method_23318();
        this.field_5449 = killer.method_23321();
        this.field_5440 = class_1113.class_1114.field_5476;
    }

    @Override
    public boolean method_4793() {
        return stopped;
    }

    @Override
    public void method_16896() {
        // Nothing resets stopped, so once the killer dies this instance stays finished. A new
        // pursuit needs a new instance.
        if (!killer.method_5805()) {
            stopped = true;
            return;
        }
        // Follow the entity so 3D panning updates correctly
        this.field_5439 = killer.method_23317();
        this.field_5450 = killer.method_23318();
        this.field_5449 = killer.method_23321();
    }
}
