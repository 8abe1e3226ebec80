// Stand-in of Minecraft 1.20.1: the start. One process plays Fabric Loader and Minecraft
// singleplayer: it loads the mods, opens the flat world with the player (op level 4) at 0 64 0, and takes chat lines
// from standard input. Besides the mods' commands it knows the vanilla stand-ins /summon <entity id> <x> <y> <z>,
// /tp <x> <y> <z>, /tick <n>, /playsound <sound id> <category> and /damage <target> <amount> <damage type>
// [by <attacker>] (target or attacker: @p, or an entity id meaning the nearest of that type); "config" opens the
// modmenu entrypoint's config screen. After each /tick it prints a frame of what the player sees and hears.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_897;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private static MinecraftServer server;
    private static class_310 client;
    private static class_3222 player;
    private static int ticks;

    public static void main(String[] args) throws IOException {
        start(Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) handle(line);
    }

    /** Starts the game once: the client, the mods (main, then client entrypoints), then the world. */
    public static synchronized void start(Path gameDir) {
        if (server != null) return;
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("org.slf4j.simpleLogger.showThreadName", "false");
        client = new class_310();
        FabricLoader.getInstance().launch(gameDir);
        server = new MinecraftServer();
        player = new class_3222(server.world);
        player.method_5808(0, 64, 0, 0, 0);
        server.world.method_8649(player);
        client.field_1687 = new class_638(server.world);
        client.field_1724 = new class_746(client.field_1687);
    }

    public static MinecraftServer server() { return server; }
    public static class_3222 player() { return player; }

    /** One line as the player types it in chat, or into the open screen. */
    public static void handle(String line) {
        if (client.screen != null) {
            client.screen.keyTyped(line);
        } else if (line.trim().equals("config")) {
            ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
            client.setScreen(api.getModConfigScreenFactory().create(null));
        } else if (line.startsWith("/")) {
            Runnable command;
            try {
                command = parse(line.substring(1).trim().split(" +"));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Unknown or incomplete command: " + line);
                return;
            }
            command.run();
        } else if (!line.isBlank()) {
            System.out.println("<Player> " + line);
        }
    }

    /** Reads a vanilla stand-in command's arguments; any other command goes to the dispatcher. */
    private static Runnable parse(String[] words) {
        switch (words[0]) {
            // Minecraft 1.20.1 has no /tick command; here it advances the game.
            case "tick": {
                int n = Integer.parseInt(words[1]);
                return () -> tick(n);
            }
            case "summon": {
                // Coordinates must be plain numbers here; Minecraft also takes ~ forms and
                // defaults to the sender's position.
                double x = coordinate(words, 2), y = coordinate(words, 3), z = coordinate(words, 4);
                return () -> summon(words[1], x, y, z);
            }
            case "tp": {
                double x = coordinate(words, 1), y = coordinate(words, 2), z = coordinate(words, 3);
                return () -> player.method_5808(x, y, z, player.method_36454(), 0);
            }
            case "playsound": {
                // No targets argument; Minecraft's /playsound requires one after the category.
                class_3414 sound = class_3414.method_47908(new class_2960(words[1]));
                class_3419 category = category(words[2]);
                return () -> server.world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        sound, category, 1.0F, 1.0F);
            }
            case "damage": {
                float amount = Float.parseFloat(words[2]);
                String attacker = words.length > 4 && words[4].equals("by") ? words[5] : null;
                return () -> damage(words[1], amount, new class_2960(words[3]), attacker);
            }
            default:
                return () -> {
                    try {
                        server.dispatcher.execute(String.join(" ", words), new class_2168(server, 4));
                    } catch (CommandSyntaxException e) {
                        System.out.println(e.getMessage());
                    }
                };
        }
    }

    private static double coordinate(String[] words, int index) { return Double.parseDouble(words[index]); }

    private static class_3419 category(String name) {
        for (class_3419 category : class_3419.values()) if (category.toString().equals(name)) return category;
        throw new IllegalArgumentException(name);
    }

    private static void summon(String id, double x, double y, double z) {
        class_1299<?> type = class_7923.field_41177.get(new class_2960(id));
        class_1297 entity = type == null ? null : type.method_5883(server.world);
        if (entity == null) {
            System.out.println("Unable to summon entity " + id);
            return;
        }
        entity.method_5808(x, y, z, 0, 0);
        server.world.method_8649(entity);
        System.out.println("Summoned new " + id);
    }

    private static void damage(String targetName, float amount, class_2960 typeId, String attackerName) {
        class_1297 target = find(targetName);
        class_1297 attacker = attackerName == null ? null : find(attackerName);
        class_6880<class_8110> type;
        try {
            type = server.world.method_30349().method_30530(class_7924.field_42534)
                    .method_40290(class_5321.method_29179(class_7924.field_42534, typeId));
        } catch (IllegalStateException e) {
            System.out.println("Unknown damage type " + typeId);
            return;
        }
        if (target == null || (attackerName != null && attacker == null)) {
            System.out.println("No entity was found");
        } else if (target.method_5643(new class_1282(type, attacker), amount)) {
            System.out.println("Applied " + amount + " damage to " + target.method_5477().getString());
        } else {
            System.out.println("Target either cannot take that kind of damage or is invulnerable");
        }
    }

    /** @p, or the nearest entity of the given type to the player. */
    private static class_1297 find(String selector) {
        // Minecraft takes full entity selectors; here only @p or an entity id, meaning the nearest
        // of that type.
        if (selector.equals("@p")) return player;
        class_2960 id = new class_2960(selector);
        class_1297 nearest = null;
        for (class_1297 entity : server.world.method_27909())
            if (id.equals(class_7923.field_41177.getId(entity.type())) && (nearest == null || entity.method_5858(player) < nearest.method_5858(player)))
                nearest = entity;
        return nearest;
    }

    /** Runs n game ticks (server, then client), then prints the frame: FOV, sounds, and entities within 64 blocks. */
    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.tick();
        }
        ticks += n;
        System.out.printf(Locale.ROOT, "-- tick %d -- fov %.1f%n", ticks, 70 * client.field_1724.method_3118());
        client.method_1483().frame().forEach(sound -> System.out.println("sound " + sound));
        for (class_1297 entity : server.world.method_27909())
            if (entity.method_5858(player) <= 64 * 64) System.out.println("entity " + entity + texture(entity));
    }

    @SuppressWarnings("unchecked")
    private static String texture(class_1297 entity) {
        class_897<class_1297> renderer = (class_897<class_1297>) EntityRendererRegistry.RENDERERS.get(entity.type());
        if (renderer == null) return "";
        class_2960 texture = renderer.method_3931(entity);
        boolean found = Main.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        return " texture " + texture + (found ? "" : " (missing)");
    }
}
