// Stand-in of Minecraft 1.20.1: LocalDifficulty.
package net.minecraft;

public class class_1266 {
}
