// Stand-in of Minecraft 1.20.1 (the host, not rebuilt): CommandRegistryAccess.
package net.minecraft;

public class class_7157 {
}
