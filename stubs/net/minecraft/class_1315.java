// Stand-in of Minecraft 1.20.1: EntityData.
package net.minecraft;

public interface class_1315 {
}
