// Stand-in of Minecraft 1.20.1: SwimGoal: starts only in a fluid.
package net.minecraft;

public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        return !mob.method_37908().method_8316(mob.method_24515()).method_15769();
    }
}
