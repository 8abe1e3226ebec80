// Stand-in of Minecraft 1.20.1: SoundSystem. play runs the @Inject handlers hooked at its HEAD, then
// refuses an id outside minecraft that its assets/<namespace>/sounds.json lacks. A
// one-shot sound lasts one frame; a repeating one until stopped; a tickable one until done.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_1140 {
    private final List<class_1113> playing = new ArrayList<>();
    private final Map<String, JsonObject> soundsJson = new HashMap<>();

    public void method_4854(class_1113 sound) {
        if (FabricLoader.inject(class_1140.class, "method_4854", "HEAD", null, sound).isCancelled()) return;
        class_2960 id = sound.method_4775();
        // Ids in the minecraft namespace pass unchecked here, and other ids are looked up in their
        // own sounds.json, read once per namespace. Minecraft checks every id against its loaded
        // sounds and warns only once per unknown id.
        if (!id.namespace().equals("minecraft") && !soundsJson.computeIfAbsent(id.namespace(), class_1140::readSoundsJson).has(id.path())) {
            System.out.println("Unable to play unknown soundEvent: " + id);
            return;
        }
        playing.add(sound);
    }

    void stop(class_1113 sound) { playing.remove(sound); }

    void stopSounds(class_2960 id, class_3419 category) {
        playing.removeIf(sound -> (id == null || id.equals(sound.method_4775())) && (category == null || category == sound.method_4774()));
    }

    void tick() {
        for (class_1113 sound : List.copyOf(playing)) {
            if (!(sound instanceof class_1117 tickable)) continue;
            tickable.method_16896();
            if (tickable.method_4793()) playing.remove(sound);
        }
    }

    List<String> frame() {
        List<String> lines = playing.stream().map(Object::toString).toList();
        playing.removeIf(sound -> !(sound instanceof class_1117) && !((class_1102) sound).field_5446);
        return lines;
    }

    private static JsonObject readSoundsJson(String namespace) {
        InputStream in = class_1140.class.getResourceAsStream("/assets/" + namespace + "/sounds.json");
        if (in == null) return new JsonObject();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
