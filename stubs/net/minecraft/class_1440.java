// Stand-in of Minecraft 1.20.1: PandaEntity.
package net.minecraft;

public class class_1440 extends class_1314 {
    public class_1440(class_1299<? extends class_1440> type, class_1937 world) {
        super(type, world);
    }
}
