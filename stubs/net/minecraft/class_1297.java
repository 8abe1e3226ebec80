// Stand-in of Minecraft 1.20.1: Entity, with what presence and the stand-in game call.
package net.minecraft;

import java.util.Locale;
import java.util.UUID;

public abstract class class_1297 {
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011 = new class_2945();
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean removed;
    boolean onFire;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693();
    }

    public class_1299<?> type() { return type; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * Gives the literal registry id here; Minecraft gives the custom name, or else the type's
     * translatable name.
     */
    public class_2561 method_5477() { return class_2561.method_43470(String.valueOf(class_7923.field_41177.getId(type))); }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    /**
     * Pitch is dropped here; Minecraft stores it too.
     */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public boolean method_5805() { return !removed; }
    public void method_5646() { onFire = false; }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    /** Only living entities take damage here. */
    public boolean method_5643(class_1282 source, float amount) { return false; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    /** Overridden by entities that track data or save more than the base state. */
    protected void method_5693() {}
    /**
     * These bodies are empty here, as is method_5693; Minecraft's Entity declares them abstract.
     */
    protected void method_5652(class_2487 nbt) {}
    protected void method_5749(class_2487 nbt) {}

    void tick() {}

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s at %.1f %.1f %.1f facing %.1f", class_7923.field_41177.getId(type), x, y, z, yaw);
    }
}
