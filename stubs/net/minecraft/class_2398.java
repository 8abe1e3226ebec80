// Stand-in of Minecraft 1.20.1: ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11203 = new class_2400();
}
