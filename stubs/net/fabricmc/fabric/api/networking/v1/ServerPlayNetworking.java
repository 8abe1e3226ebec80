// Stand-in of Fabric API: ServerPlayNetworking; in singleplayer a packet
// sent to the player goes straight to the client's receiver for its channel.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // Delivered at once here; Fabric sends it over the connection.
        ClientPlayNetworking.deliver(channel, buf);
    }
}
