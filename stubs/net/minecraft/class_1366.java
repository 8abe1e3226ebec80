// Stand-in of Minecraft 1.20.1: MeleeAttackGoal: closes in on the target and attacks it within reach,
// once every 20 ticks.
package net.minecraft;

public class class_1366 extends class_1352 {
    /** The game's squared reach between two entities 0.6 wide: (2 x 0.6)^2 + 0.6. */
    private static final double REACH_SQUARED = 2.04;
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        return mob.target() != null && mob.target().method_5805();
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.target();
        mob.method_5942().method_6335(target, speed);
        if (--cooldown <= 0 && mob.method_5858(target) <= REACH_SQUARED) {
            cooldown = 20;
            mob.method_6121(target);
        }
    }
}
