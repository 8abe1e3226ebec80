// Stand-in of Minecraft 1.20.1: ServerWorldAccess.
package net.minecraft;

public interface class_5425 {
}
