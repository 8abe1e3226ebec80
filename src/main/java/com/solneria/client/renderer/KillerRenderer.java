/*
 * Draws the killer with the player model and chooses one of three fixed textures from the entity's
 * synced skin id.
 */
package com.solneria.client.renderer;

import com.solneria.entity.KillerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

/**
 * Renders the killer with the player model, using one of three fixed skins
 * chosen by its skin id.
 */
@Environment(EnvType.CLIENT)
public class KillerRenderer extends class_927<KillerEntity, class_572<KillerEntity>> {

    private static final class_2960 TEXTURE_ALEX = new class_2960("presence", "textures/alex.png");
    private static final class_2960 TEXTURE_STEVE = new class_2960("presence", "textures/steve.png");
    private static final class_2960 TEXTURE_VILLAGER = new class_2960("presence", "textures/villager.png");

    public KillerRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27577)), 0.5F);
    }

    @Override
    public class_2960 method_3931(KillerEntity entity) {
        // Skin id 1 selects the Steve texture and 2 selects the villager texture. Any other value,
        // including the default 0 and any out-of-range id, falls back to Alex.
        return switch (entity.getSkinId()) {
            case 1 -> TEXTURE_STEVE;
            case 2 -> TEXTURE_VILLAGER;
            default -> TEXTURE_ALEX;
        };
    }
}
