// Stand-in of Fabric API: PacketSender.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
