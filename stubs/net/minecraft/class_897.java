// Stand-in of Minecraft 1.20.1: EntityRenderer; only the texture it names is drawn here.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public abstract class_2960 method_3931(T entity);
}
