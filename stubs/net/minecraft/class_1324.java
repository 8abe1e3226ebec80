// Stand-in of Minecraft 1.20.1: EntityAttributeInstance; no modifiers, so its value is its base.
package net.minecraft;

public class class_1324 {
    private double base;

    class_1324(double base) {
        this.base = base;
    }

    public void method_6192(double base) { this.base = base; }
    public double value() { return base; }
}
