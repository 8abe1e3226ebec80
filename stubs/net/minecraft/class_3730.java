// Stand-in of Minecraft 1.20.1 (the host, not rebuilt): SpawnReason.
package net.minecraft;

public enum class_3730 {
    field_16471
}
