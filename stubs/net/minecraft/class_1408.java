// Stand-in of Minecraft 1.20.1: EntityNavigation. A path to an entity leads straight to
// where it stood when asked, at speed x movement speed blocks a tick, and ends a block short of it.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 destination;
    private double speed;

    class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6335(class_1297 target, double speed) {
        this.destination = new class_243(target.method_23317(), target.method_23318(), target.method_23321());
        this.speed = speed;
        return true;
    }

    public void method_6340() { destination = null; }

    void tick() {
        if (destination == null) return;
        double dx = destination.x() - mob.method_23317(), dz = destination.z() - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(speed * mob.method_26825(class_5134.field_23719), distance - 1.0);
        if (step <= 0) destination = null;
        else mob.method_5808(mob.method_23317() + dx / distance * step, mob.method_23318(),
                mob.method_23321() + dz / distance * step, mob.method_36454(), 0);
    }
}
