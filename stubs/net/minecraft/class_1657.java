// Stand-in of Minecraft 1.20.1: PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    /**
     * A fixed name here; Minecraft gives the profile's name.
     */
    @Override
    public class_2561 method_5477() { return class_2561.method_43470("Player"); }
}
