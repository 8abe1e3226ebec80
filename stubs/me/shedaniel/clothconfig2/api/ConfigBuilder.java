// Replacement of Cloth Config v11 (not served here): ConfigBuilder; categories keep the order in which they were first asked for.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title = class_2561.method_43470("");
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.getString(), ConfigCategory::new);
    }

    /**
     * The screen built here is this stub's text screen, read and edited line by line, not Cloth
     * Config's graphical one.
     */
    public class_437 build() {
        return new ClothConfigScreen(parent, title.getString(), List.copyOf(categories.values()), savingRunnable);
    }
}
