/*
 * Creates and registers the killer entity type when the class loads, then register() attaches
 * KillerEntity's default attributes to that same instance.
 */
package com.solneria.registry;

import com.solneria.entity.KillerEntity;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Registers the KillerEntity type for Fabric.
 */
public class ModEntities {

    public static final Supplier<class_1299<KillerEntity>> KILLER;

    static {
        // Registered under presence:killer with a 0.6 by 1.95 size, once, inside the static
        // initializer.
        class_1299<KillerEntity> type =
            class_2378.method_10230(class_7923.field_41177, new class_2960("presence", "killer"),
                class_1299.class_1300.method_5903(KillerEntity::new, class_1311.field_6302)
                    .method_17687(0.6F, 1.95F)
                    .method_27299(64)
                    .method_5905("killer")
            );
        // The supplier always returns this one already-registered type.
        KILLER = () -> type;
    }

    public static void register() {
        FabricDefaultAttributeRegistry.register(KILLER.get(),
            KillerEntity.createAttributes());
    }
}
