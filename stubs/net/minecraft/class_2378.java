// Stand-in of Minecraft 1.20.1: Registry, by id, with the tags of its entries; a registry read from data
// files looks an id up with its loader the first time it is asked for.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    final Map<class_6862<T>, Set<class_2960>> tags = new HashMap<>();
    private final Function<class_2960, T> loader;

    class_2378() {
        this(id -> null);
    }

    class_2378(Function<class_2960, T> loader) {
        this.loader = loader;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // Registers at any time, unlike the game, which refuses once a registry is frozen.
        if (registry.entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration of " + id);
        return value;
    }

    public T get(class_2960 id) {
        T value = entries.get(id);
        if (value == null && (value = loader.apply(id)) != null) entries.put(id, value);
        return value;
    }

    public class_2960 getId(T value) {
        for (Map.Entry<class_2960, T> entry : entries.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        T value = get(key.value());
        if (value == null) throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.value());
        return new class_6880.class_6883<>(key.value(), value, tags);
    }
}
