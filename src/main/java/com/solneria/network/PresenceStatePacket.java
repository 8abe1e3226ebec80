/*
 * Encodes the presence active flag as one boolean in a new buffer, sent on the
 * presence:presence_state channel.
 */
package com.solneria.network;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Server → Client packet to sync the Presence active/inactive state.
 */
public record PresenceStatePacket(boolean active) {

    public static final class_2960 CHANNEL = new class_2960("presence", "presence_state");

    public class_2540 toBuffer() {
        class_2540 buf = PacketByteBufs.create();
        // A reader gets the flag back with a single boolean read.
        buf.writeBoolean(active);
        return buf;
    }
}
