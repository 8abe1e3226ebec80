// Stand-in of Minecraft 1.20.1: DynamicRegistryManager, holding the damage type registry: a few vanilla
// types built in (the fire ones tagged minecraft:is_fire), the rest read from
// data/<namespace>/damage_type/<path>.json on the classpath.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

public class class_5455 {
    private final class_2378<class_8110> damageTypes = new class_2378<>(class_5455::load);

    class_5455() {
        for (String id : new String[] {"generic", "mob_attack", "player_attack", "in_fire", "on_fire", "lava"})
            class_2378.method_10230(damageTypes, new class_2960(id), new class_8110(id, 0.1F));
        damageTypes.tags.put(class_8103.field_42246, Set.of(new class_2960("in_fire"), new class_2960("on_fire"), new class_2960("lava")));
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        if (!key.equals(class_7924.field_42534)) throw new IllegalStateException("Missing registry: " + key.value());
        return (class_2378<E>) (class_2378<?>) damageTypes;
    }

    private static class_8110 load(class_2960 id) {
        InputStream in = class_5455.class.getResourceAsStream("/data/" + id.namespace() + "/damage_type/" + id.path() + ".json");
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // Gson skips unknown fields and leaves missing ones at their defaults, so scaling and
            // effects are dropped and a file without scaling still loads, which the game's damage
            // type codec rejects.
            return new Gson().fromJson(reader, class_8110.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
