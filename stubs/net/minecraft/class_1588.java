// Stand-in of Minecraft 1.20.1: HostileEntity, standing in for every vanilla monster without a class of its own here.
package net.minecraft;

public class class_1588 extends class_1314 {
    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }
}
