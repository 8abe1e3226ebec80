// Stand-in of Minecraft 1.20.1: SoundEvents.
package net.minecraft;

public class class_3417 {
    /**
     * Unlike the game's constants, these are never registered in the sound event registry.
     */
    public static final class_3414 field_14575 = class_3414.method_47908(new class_2960("entity.wolf.growl"));
    public static final class_3414 field_14938 = class_3414.method_47908(new class_2960("entity.cat.hiss"));
    public static final class_3414 field_14967 = class_3414.method_47908(new class_2960("entity.enderman.stare"));
    public static final class_3414 field_15170 = class_3414.method_47908(new class_2960("entity.spider.ambient"));
    public static final class_3414 field_14801 = class_3414.method_47908(new class_2960("entity.panda.aggressive_ambient"));
    public static final class_3414 field_18055 = class_3414.method_47908(new class_2960("entity.fox.aggro"));
}
