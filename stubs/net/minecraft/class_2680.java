// Stand-in of Minecraft 1.20.1: BlockState: air or stone.
package net.minecraft;

public class class_2680 {
    static final class_2680 AIR = new class_2680(true);
    static final class_2680 STONE = new class_2680(false);
    private final boolean air;

    private class_2680(boolean air) {
        this.air = air;
    }

    public boolean method_26215() { return air; }
    public class_3610 method_26227() { return class_3610.EMPTY; }
}
