// Stand-in of Minecraft 1.20.1: PacketByteBuf.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_2540 {
    private final Queue<Byte> bytes = new ArrayDeque<>();

    public class_2540 writeBoolean(boolean value) {
        bytes.add((byte) (value ? 1 : 0));
        return this;
    }

    /**
     * An empty buffer throws NoSuchElementException here; Netty throws IndexOutOfBoundsException.
     */
    public boolean readBoolean() { return bytes.remove() != 0; }
}
