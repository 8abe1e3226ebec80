// Stand-in of Minecraft 1.20.1: PositionedSoundInstance.
package net.minecraft;

public class class_1109 extends class_1102 {
    public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat,
                      int repeatDelay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
        super(id, category, random);
        this.field_5442 = volume;
        this.field_5441 = pitch;
        this.field_5446 = repeat;
        this.field_5451 = repeatDelay;
        this.field_5440 = attenuation;
        this.field_5439 = x;
        this.field_5450 = y;
        this.field_5449 = z;
        this.field_18936 = relative;
    }
}
