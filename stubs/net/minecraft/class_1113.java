// Stand-in of Minecraft 1.20.1: SoundInstance.
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();
    class_3419 method_4774();

    static class_5819 method_43221() { return class_5819.method_43047(); }

    enum class_1114 {
        field_5478, field_5476
    }
}
