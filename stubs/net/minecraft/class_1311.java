// Stand-in of Minecraft 1.20.1 (the host, not rebuilt): SpawnGroup.
package net.minecraft;

public enum class_1311 {
    field_6302
}
