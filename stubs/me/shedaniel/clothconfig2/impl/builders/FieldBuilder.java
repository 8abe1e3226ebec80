// Replacement of Cloth Config v11 (not served here): the field builders (int, double, boolean) as one.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;

public class FieldBuilder<T extends Comparable<T>> {
    private final AbstractConfigListEntry<T> entry;

    public FieldBuilder(class_2561 label, T value, Function<String, T> parser) {
        this.entry = new AbstractConfigListEntry<>(label, value, parser);
    }

    public FieldBuilder<T> setDefaultValue(T value) {
        entry.defaultValue = value;
        return this;
    }

    public FieldBuilder<T> setMin(T min) {
        entry.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(T max) {
        entry.max = max;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        entry.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Each call returns the same entry object, while Cloth Config's builders make a new entry on
     * every build call.
     */
    public AbstractConfigListEntry<T> build() { return entry; }
}
