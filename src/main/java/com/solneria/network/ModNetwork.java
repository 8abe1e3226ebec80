package com.solneria.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/**
 * Server → Client networking for the presence state.
 */
public class ModNetwork {

    public static void register() {
        // No-op on Fabric; a server-to-client channel needs no registration on the server side.
    }

    /**
     * Reaches only this player, so a broadcast needs one call, and one toBuffer, per player.
     */
    public static void sendTo(class_3222 player, PresenceStatePacket packet) {
        ServerPlayNetworking.send(player, PresenceStatePacket.CHANNEL, packet.toBuffer());
    }
}
