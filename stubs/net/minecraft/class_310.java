// Stand-in of Minecraft 1.20.1: MinecraftClient: its player and world, the open screen, tasks queued with
// execute run on the next client tick, then tickable sounds, then END_CLIENT_TICK.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 screen;
    private final class_1144 soundManager = new class_1144();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }
    public class_1144 method_1483() { return soundManager; }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public void setScreen(class_437 screen) {
        this.screen = screen;
        // Renders at once, where the game draws the screen on its next frame.
        if (screen != null) screen.render();
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
