// Replacement of Cloth Config v11 (not served here): ConfigEntryBuilder; int, double and boolean fields.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Integer> startIntField(class_2561 label, int value) {
        return new FieldBuilder<>(label, value, Integer::valueOf);
    }

    public FieldBuilder<Double> startDoubleField(class_2561 label, double value) {
        return new FieldBuilder<>(label, value, Double::valueOf);
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        // Only the exact lowercase words true and false are accepted, because the value is typed;
        // in Cloth Config a boolean toggle is changed by clicking it.
        return new FieldBuilder<>(label, value, text -> switch (text) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException(text);
        });
    }
}
