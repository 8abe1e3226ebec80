// Stand-in of Minecraft 1.20.1: EntityModel.
package net.minecraft;

public abstract class class_583<T extends class_1297> {
}
