// Stand-in of Minecraft 1.20.1: RegistryEntry.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public interface class_6880<T> {
    T value();
    boolean isIn(class_6862<T> tag);

    record class_6883<T>(class_2960 id, T value, Map<class_6862<T>, Set<class_2960>> tags) implements class_6880<T> {
        @Override
        public boolean isIn(class_6862<T> tag) { return tags.getOrDefault(tag, Set.of()).contains(id); }
    }
}
