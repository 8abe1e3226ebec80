// Stand-in of Minecraft 1.20.1: DamageTypeTags.
package net.minecraft;

public interface class_8103 {
    class_6862<class_8110> field_42246 = new class_6862<>(class_7924.field_42534, new class_2960("is_fire"));
}
