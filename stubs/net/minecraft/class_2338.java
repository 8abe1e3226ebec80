// Stand-in of Minecraft 1.20.1: BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10086(int distance) { return new class_2338(method_10263(), method_10264() + distance, method_10260()); }
    public class_2338 method_10084() { return method_10086(1); }
    public class_2338 method_10074() { return method_10086(-1); }
}
