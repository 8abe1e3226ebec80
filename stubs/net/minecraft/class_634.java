// Stand-in of Minecraft 1.20.1 (the host, not rebuilt): ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {
}
