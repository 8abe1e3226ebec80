// Stand-in of Minecraft 1.20.1: AbstractClientPlayerEntity; getFovMultiplier runs the @Inject
// handlers hooked at its RETURN.
package net.minecraft;

import net.fabricmc.loader.api.FabricLoader;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world) {
        super(world);
    }

    /** A player standing still with no effects has the plain multiplier 1. */
    public float method_3118() {
        // The base is always 1; Minecraft's depends on speed, flying and bows.
        return FabricLoader.inject(class_742.class, "method_3118", "RETURN", 1.0F).getReturnValue();
    }
}
