package com.solneria;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * Damage type keys.
 */
public final class ModDamageTypes {
    private ModDamageTypes() {}

    /**
     * Key of the "presence:killer" damage type; it resolves only if a damage type with that id is
     * present in the registry.
     */
    public static final class_5321<class_8110> KILLER = class_5321.method_29179(
            class_7924.field_42534,
            new class_2960("presence", "killer"));

    /** Helper to produce a damage source of the killer type from call sites. */
    public static class_1282 killer(class_1937 level, class_1297 attacker) {
        // Looks the type up through the level's registry access at call time, so it uses whatever
        // registries that level has loaded.
        return new class_1282(
                level.method_30349().method_30530(class_7924.field_42534)
                     .method_40290(KILLER),
                attacker);
    }
}
