/*
 * Client entry point: attaches KillerRenderer to the killer entity type, sets up
 * ClientEventHandler, and listens on PresenceStatePacket.CHANNEL for a single boolean that updates
 * ClientPresenceState.
 */
package com.solneria;

import com.solneria.client.ClientPresenceState;
import com.solneria.client.renderer.KillerRenderer;
import com.solneria.events.ClientEventHandler;
import com.solneria.network.PresenceStatePacket;
import com.solneria.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class PresenceClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // --- 1. Killer renderer ---
        EntityRendererRegistry.register(ModEntities.KILLER.get(), KillerRenderer::new);

        // --- 2. Client-side event handler ---
        ClientEventHandler.register();

        // --- 3. Presence state packet receiver ---
        ClientPlayNetworking.registerGlobalReceiver(PresenceStatePacket.CHANNEL,
                (client, handler, buf, sender) -> {
                    // Read before scheduling, so the queued task captures a plain value rather
                    // than the buffer.
                    boolean active = buf.readBoolean();
                    // client.execute runs the state update on the client thread rather than on the
                    // thread that received the packet.
                    client.execute(() -> ClientPresenceState.setActive(active));
                });
    }
}
