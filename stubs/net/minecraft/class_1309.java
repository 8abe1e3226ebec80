// Stand-in of Minecraft 1.20.1: LivingEntity: attributes from the registered defaults, health, damage through
// Fabric's ALLOW_DAMAGE, the hurt sound and death.
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    public float field_6241;
    public float field_6283;
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5132.DEFAULTS.get(type);
        if (defaults == null) throw new IllegalStateException("No default attributes for " + class_7923.field_41177.getId(type));
        defaults.values.forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
        health = (float) method_26825(class_5134.field_23716);
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
    public double method_26825(class_1320 attribute) { return attributes.get(attribute).value(); }
    public class_5819 method_6051() { return field_5974; }

    /** The flat world hides nothing, so sight ends only at 128 blocks. */
    public boolean method_6057(class_1297 entity) { return method_5858(entity) <= 128 * 128; }

    /** No beds in the flat world, so nothing sleeps. */
    public boolean method_6113() { return false; }
    public void method_18400() {}
    public void method_6114(class_1297 target) {}
    public boolean method_6121(class_1297 target) { return false; }
    /**
     * Gives null here, so a type without an override stays silent when hurt; Minecraft's default
     * is the generic hurt sound.
     */
    protected class_3414 method_6011(class_1282 source) { return null; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        if (source.method_48789(class_8103.field_42246)) onFire = true;
        // There is no armor and no invulnerability ticks here, and death removes the entity at
        // once, unlike Minecraft.
        health = Math.max(0, health - amount);
        class_3414 hurt = method_6011(source);
        if (hurt != null) method_5783(hurt, 1.0F, 1.0F);
        if (health == 0) method_31472();
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + String.format(Locale.ROOT, " health %.1f", health) + (onFire ? " burning" : "");
    }
}
