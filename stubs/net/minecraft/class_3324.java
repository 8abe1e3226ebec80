// Stand-in of Minecraft 1.20.1: PlayerManager.
package net.minecraft;

import java.util.List;

public class class_3324 {
    private final class_3218 world;

    public class_3324(class_3218 world) {
        this.world = world;
    }

    /**
     * Only this one world's players; the game lists every world's.
     */
    public List<class_3222> method_14571() { return world.method_18456(); }
}
