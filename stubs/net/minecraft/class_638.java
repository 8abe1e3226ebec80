// Stand-in of Minecraft 1.20.1: ClientWorld; in singleplayer it views the server world's entities.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_3218 server) {
        super(server.entities);
    }

    public Iterable<class_1297> method_18112() { return entities; }
}
