// Stand-in of Minecraft 1.20.1: WolfEntity, with its anger.
package net.minecraft;

import java.util.UUID;

public class class_1493 extends class_1314 {
    private int angerTime;
    private UUID angryAt;

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    public void method_29514(int angerTime) { this.angerTime = angerTime; }
    public void method_29513(UUID angryAt) { this.angryAt = angryAt; }
}
