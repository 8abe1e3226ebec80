// Stand-in of Minecraft 1.20.1: DataTracker.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    /**
     * Gives a fresh key with no id; Minecraft numbers keys per entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        return new class_2940<>();
    }

    public <T> void method_12784(class_2940<T> data, T value) {
        if (values.putIfAbsent(data, value) != null) throw new IllegalArgumentException("Duplicate tracked data");
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        return (T) values.get(data);
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!values.containsKey(data)) throw new IllegalArgumentException("Untracked data");
        values.put(data, value);
    }
}
