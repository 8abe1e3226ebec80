// Replacement of Cloth Config v11 (not served here): AbstractConfigListEntry: one setting on the screen, with its value,
// default, bounds and save consumer; a value outside the bounds makes it invalid.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T extends Comparable<T>> {
    private final String label;
    private final Function<String, T> parser;
    private T value;
    public T defaultValue;
    public T min;
    public T max;
    public Consumer<T> saveConsumer = value -> {};

    public AbstractConfigListEntry(class_2561 label, T value, Function<String, T> parser) {
        this.label = label.getString();
        this.value = value;
        this.parser = parser;
    }

    public String getLabel() { return label; }

    /** Takes a typed value; one that is no value of this kind is refused with IllegalArgumentException. */
    public void setValue(String text) { value = parser.apply(text.trim()); }

    /** Null while the value is within its bounds. */
    public String getError() {
        if (min != null && value.compareTo(min) < 0) return "Value too small! Minimum: " + min;
        if (max != null && value.compareTo(max) > 0) return "Value too large! Maximum: " + max;
        return null;
    }

    public void save() { saveConsumer.accept(value); }

    @Override
    public String toString() {
        String error = getError();
        return label + " = " + value + " (default " + defaultValue + ")" + (error == null ? "" : " INVALID: " + error);
    }
}
