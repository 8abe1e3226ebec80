// Stand-in of Minecraft 1.20.1 (the host, not rebuilt): ServerWorldAccess.
package net.minecraft;

public interface class_5425 {
}
