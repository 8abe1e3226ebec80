/*
 * Runs at the head of the class_1140 play method and cancels it whenever
 * ClientEventHandler.shouldMute says so, so muted sounds never play.
 */
package com.solneria.mixin;

import com.solneria.events.ClientEventHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1113;
import net.minecraft.class_1140;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the class_1140 sound play method,
 * cancelling sounds that ClientEventHandler marks as muted.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1140.class)
public class SoundEngineMixin {

    @Inject(method = "method_4854", at = @At("HEAD"), cancellable = true)
    private void presence_muteDuringEvent(class_1113 sound, CallbackInfo ci) {
        // A null sound is let through rather than dereferenced.
        if (sound == null) return;

        // shouldMute returns false while the presence event is inactive or soundMode is 0, so
        // playback then proceeds normally.
        if (ClientEventHandler.shouldMute(sound.method_4775(), sound.method_4774())) {
            ci.cancel();
        }
    }
}
