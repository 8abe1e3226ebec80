// Stand-in of Minecraft 1.20.1 (the host, not rebuilt): EntityData.
package net.minecraft;

public interface class_1315 {
}
