// Stand-in of Minecraft 1.20.1: MinecraftServer, the integrated server of singleplayer: one world, its
// players, and the command dispatcher handed to CommandRegistrationCallback.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public class MinecraftServer {
    public final class_3218 world = new class_3218();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3324 playerManager = new class_3324(world);

    public MinecraftServer() {
        // Passes null as the registration environment, where Fabric gives the dedicated or
        // integrated one, so callbacks reading it get null.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), null);
    }

    public Iterable<class_3218> method_3738() { return List.of(world); }
    public class_3324 method_3760() { return playerManager; }

    public void tick() {
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
