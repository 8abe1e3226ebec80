// Stand-in of Fabric API (the host, not rebuilt): PacketSender.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
