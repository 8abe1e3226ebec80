package com.solneria.entity;

import com.solneria.Config;
import com.solneria.ModDamageTypes;
import com.solneria.ModSounds;
import com.solneria.PresenceManager;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Hostile "pursuer" entity.
 *
 * Its melee and target goals are suspended while a presence event is active
 * (gated by PresenceManager.isActive()).
 *
 * Despawn:
 *  - despawnTimer counts up every tick after startDespawnTimer() is called.
 *  - At despawnTimer >= Config.despawnKillerAfter * 20 (seconds→ticks), the entity removes itself.
 */
public class KillerEntity extends class_1314 {

    /**
     * This value is synced to clients so the renderer can choose the texture. It defaults to 0,
     * which renders as the Alex skin.
     */
    private static final class_2940<Integer> SKIN_ID =
            class_2945.method_12791(KillerEntity.class, class_2943.field_13327);

    /**
     * This field also drives IS_PURSUING. The flag turns true when counting starts and nothing
     * shown ever resets it.
     */
    private int despawnTimer = -1; // -1 = not counting, >= 0 = ticks elapsed

    // Synced to client
    private static final class_2940<Boolean> IS_PURSUING =
            class_2945.method_12791(KillerEntity.class, class_2943.field_13323);

    public KillerEntity(class_1299<? extends KillerEntity> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.265)
                .method_26868(class_5134.field_23717, 2048.0)
                .method_26868(class_5134.field_23721, 3.0);
    }

    @Override
    protected void method_5959() {
        // The float goal at priority 0 takes precedence over the melee goal at 2, so the entity
        // keeps afloat in water.
        field_6201.method_6277(0, new class_1347(this));
        // Melee attack, inactive during presence
        field_6201.method_6277(2, new KillerMeleeGoal(this, 1.0, false));
        field_6185.method_6277(1, new KillerTargetGoal(this));
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(SKIN_ID, 0);
        this.field_6011.method_12784(IS_PURSUING, false);
    }

    // ─── Skin ID ────────────────────────────────────────────────────────────────

    public int getSkinId() {
        return this.field_6011.method_12789(SKIN_ID);
    }

    public void setSkinId(int id) {
        this.field_6011.method_12778(SKIN_ID, id);
    }

    public boolean isPursuing() {
        return this.field_6011.method_12789(IS_PURSUING);
    }

    // ─── NBT ────────────────────────────────────────────────────────────────────

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("SkinId", getSkinId());
        // Persisting -1 keeps a killer that was not counting from starting a countdown after a
        // reload.
        tag.method_10569("DespawnTimer", despawnTimer);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        setSkinId(tag.method_10550("SkinId"));
        // Tags saved before this key existed read as 0, which starts the countdown immediately
        // after loading.
        despawnTimer = tag.method_10550("DespawnTimer");
        // IS_PURSUING itself is not saved, so it is re-derived here from the restored timer.
        if (despawnTimer >= 0) field_6011.method_12778(IS_PURSUING, true);
    }

    // ─── Despawn timer ──────────────────────────────────────────────────────────

    @Override
    public void method_5958() {
        super.method_5958();
        if (despawnTimer >= 0) {
            despawnTimer++;
            // The limit is converted from seconds to ticks. For example, despawnKillerAfter = 30
            // removes the entity after 600 ticks. A value of 0 or less removes it on the first
            // counted tick.
            if (despawnTimer >= Config.despawnKillerAfter * 20) {
                // Spawn particles before despawning
                if (this.method_37908() instanceof class_3218 sl) {
                    sl.method_14199(class_2398.field_11203, method_23317(), method_23318() + 1.0, method_23321(), 20, 0.3, 0.5, 0.3, 0.0);
                }
                this.method_31472();
            }
        }
    }

    /** Starts the despawn countdown. */
    public void startDespawnTimer() {
        // Calling this again does not restart a countdown that is already running.
        if (despawnTimer < 0) {
            despawnTimer = 0;
            field_6011.method_12778(IS_PURSUING, true);
        }
    }

    /**
     * Hurt sound — the mod's own killer hit sound.
     */
    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.KILLER_HIT.get();
    }

    /**
     * Melee attack override: deals the attack damage attribute through the mod's
     * killer damage type and plays the attack sound on a hit.
     */
    @Override
    public boolean method_6121(class_1297 target) {
        float damage = (float) this.method_26825(class_5134.field_23721);
        // Knockback and enchantment effects, along with the sound, are applied only when the
        // damage actually landed.
        boolean hit = target.method_5643(ModDamageTypes.killer(this.method_37908(), this), damage);
        if (hit) {
            this.method_6114(target);
            // Random pitch varies the attack sound so rapid swings don't all sound identical.
            float pitch = 0.8f + this.field_5974.method_43057() * 0.4f;
            this.method_5783(ModSounds.KILLER_ATTACK.get(), 1.5f, pitch);
        }
        return hit;
    }

    // Never despawns by distance; removal is handled by the despawn timer.
    @Override
    public boolean method_5974(double dist) { return false; }

    // ─── AI Goals ───────────────────────────────────────────────────────────────

    private static class KillerMeleeGoal extends class_1366 {
        public KillerMeleeGoal(class_1314 mob, double speedModifier, boolean followIfNoPath) {
            super(mob, speedModifier, followIfNoPath);
        }
        @Override
        public boolean method_6264() {
            // Both starting and continuing check the global event state, so an attack in progress
            // stops as soon as an event begins.
            return !PresenceManager.isActive() && super.method_6264();
        }
        @Override
        public boolean method_6266() {
            return !PresenceManager.isActive() && super.method_6266();
        }
    }

    private static class KillerTargetGoal extends class_1400<class_1657> {
        public KillerTargetGoal(KillerEntity entity) {
            // The false argument skips the visibility requirement, so targets behind walls can
            // still be chosen.
            super(entity, class_1657.class, false);
        }
        @Override
        public boolean method_6264() {
            return !PresenceManager.isActive() && super.method_6264();
        }
        @Override
        public boolean method_6266() {
            // Dropping out mid-event lets the goal release its target until the event ends.
            return !PresenceManager.isActive() && super.method_6266();
        }
    }
}
