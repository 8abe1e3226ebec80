// Stand-in of Minecraft 1.20.1: TrackedData, a key told apart by identity.
package net.minecraft;

public final class class_2940<T> {
}
