// Stand-in of Minecraft 1.20.1: FluidState; the flat world holds no fluid.
package net.minecraft;

public class class_3610 {
    static final class_3610 EMPTY = new class_3610();

    public boolean method_15769() { return this == EMPTY; }
}
