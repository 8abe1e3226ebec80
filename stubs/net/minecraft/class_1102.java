// Stand-in of Minecraft 1.20.1: AbstractSoundInstance.
package net.minecraft;

import java.util.Locale;

public abstract class class_1102 implements class_1113 {
    protected final class_2960 field_5448;
    protected final class_3419 field_5447;
    protected float field_5442 = 1.0F;
    protected float field_5441 = 1.0F;
    protected double field_5439;
    protected double field_5450;
    protected double field_5449;
    protected boolean field_5446;
    protected int field_5451;
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;
    protected boolean field_18936;

    /**
     * random is ignored here, while Minecraft keeps it in the sound instance.
     */
    protected class_1102(class_2960 id, class_3419 category, class_5819 random) {
        this.field_5448 = id;
        this.field_5447 = category;
    }

    @Override
    public class_2960 method_4775() { return field_5448; }

    @Override
    public class_3419 method_4774() { return field_5447; }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s %s at %.1f %.1f %.1f", field_5448, field_5447, field_5439, field_5450, field_5449);
    }
}
