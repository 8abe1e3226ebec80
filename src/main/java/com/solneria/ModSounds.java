/*
 * Registers five sound events under the "presence" namespace when the class initializes, and
 * exposes each as a Supplier of the already-registered instance; the empty register() only serves
 * to load the class.
 */
package com.solneria;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final Supplier<class_3414> WHISPERS = registerSound("whispers");
    public static final Supplier<class_3414> KILLER_LURKING = registerSound("killer_lurking");
    public static final Supplier<class_3414> KILLER_PURSUE = registerSound("killer_pursue");
    public static final Supplier<class_3414> KILLER_ATTACK = registerSound("killer_attack");
    public static final Supplier<class_3414> KILLER_HIT = registerSound("killer_hit");

    private static Supplier<class_3414> registerSound(String name) {
        class_2960 id = new class_2960("presence", name);
        class_3414 event = class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
        // The lambda hands back the same captured event object on every call instead of looking it
        // up again.
        return () -> event;
    }

    public static void register() {
        // No-op on Fabric; sounds are registered at static-init time above.
    }
}
