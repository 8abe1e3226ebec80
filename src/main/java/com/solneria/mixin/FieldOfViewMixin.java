/*
 * Multiplies the float returned by the hooked class_742 method by the client presence FOV
 * multiplier, read fresh on every call.
 */
package com.solneria.mixin;

import com.solneria.client.ClientPresenceState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Scales the FOV by the client presence multiplier.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public class FieldOfViewMixin {

    @Inject(method = "method_3118", at = @At("RETURN"), cancellable = true)
    private void presence_narrowFov(CallbackInfoReturnable<Float> cir) {
        float mod = ClientPresenceState.getFovMultiplier();
        // A multiplier of exactly 1.0 keeps the original result; otherwise 70 with 0.8, for
        // example, becomes 56.
        if (mod != 1.0f) {
            cir.setReturnValue(cir.getReturnValue() * mod);
        }
    }
}
