// Stand-in of Minecraft 1.20.1: TrackedDataHandler, a value kind told apart by identity.
package net.minecraft;

public interface class_2941<T> {
}
