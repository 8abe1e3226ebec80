package com.solneria;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

/** The stand-in game, started once per JVM under target/, driven by chat lines as a player would. */
final class Game {
    static final Path CONFIG = Path.of("target", "test-game", "config", "presence-common.toml");
    /** The config file as the first start wrote it. */
    static final String FIRST_CONFIG;

    static {
        try (Stream<Path> files = Files.exists(CONFIG.getParent()) ? Files.walk(CONFIG.getParent()) : Stream.empty()) {
            // Deepest paths first, so each directory is empty by the time it is deleted.
            files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            // The game directory is the parent of the config directory.
            Main.start(CONFIG.getParent().getParent());
            // Read before the chat below saves new settings over it.
            FIRST_CONFIG = Files.readString(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The commands need logging on; no roll may start an event unasked, and no mob spawn unless a test asks.
        chat("config", "Enable Logging = true", "Roll Chance = 0", "Spawn Mobs Near Player = false", "save");
    }

    private Game() {}

    /** Types each line and returns what the game printed. */
    static String chat(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) Main.handle(line);
        } finally {
            // Restored even when a line throws, so later output is not swallowed.
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Only the player at 0 64 0, no event or pending roll, the roll timer rearmed, the settings as saved. */
    static void reset() {
        // Everything but the player is removed.
        entities(null).stream().filter(entity -> entity != Main.player()).forEach(class_1297::method_31472);
        Main.player().method_5808(0, 64, 0, 0, 0);
        Config.refresh();
        // An event is started only so that ending it rearms the roll timer, as any event end does.
        PresenceManager.forceActivate(Main.server());
        PresenceManager.forceDeactivate(Main.server());
        chat("/tick 1");
    }

    static class_3218 world() { return Main.server().world; }

    /** The entities of the world with that id, or all of them for null. */
    static List<class_1297> entities(String id) {
        List<class_1297> found = new ArrayList<>();
        // A null id matches every entity.
        for (class_1297 entity : world().method_27909())
            if (id == null || new class_2960(id).equals(class_7923.field_41177.getId(entity.type()))) found.add(entity);
        return found;
    }

    static class_1297 first(String id) { return entities(id).get(0); }
}
