// Stand-in of Minecraft 1.20.1: ServerCommandSource; feedback and errors are printed.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final int permissionLevel;

    public class_2168(MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public boolean method_9259(int level) { return permissionLevel >= level; }
    public MinecraftServer method_9211() { return server; }
    public void method_9213(class_2561 message) { System.out.println(message.getString()); }
    /**
     * broadcastToOps is ignored here; Minecraft also tells other operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { System.out.println(feedback.get().getString()); }
}
