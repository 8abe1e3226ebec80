// Stand-in of Minecraft 1.20.1: LookControl: turns the head straight at the target.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    class_1333(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Turns at once, ignoring both limits, unlike the game.
     */
    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        double dx = target.method_23317() - mob.method_23317(), dz = target.method_23321() - mob.method_23321();
        mob.field_6241 = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90F;
    }
}
