// Replacement of Cloth Config v11 (not served here): the config screen, as text. It lists the categories and their numbered
// entries; "<label or number> = <value>" edits one, "save" runs every save consumer and then the saving
// runnable unless an entry is invalid, "cancel" leaves; both return to the parent screen.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    private final class_437 parent;
    private final String title;
    private final List<ConfigCategory> categories;
    private final List<AbstractConfigListEntry<?>> entries;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_437 parent, String title, List<ConfigCategory> categories, Runnable savingRunnable) {
        this.parent = parent;
        this.title = title;
        this.categories = categories;
        this.entries = categories.stream().flatMap(category -> category.getEntries().stream()).toList();
        this.savingRunnable = savingRunnable;
    }

    @Override
    public void render() {
        // Entries are printed to standard output rather than drawn as in Cloth Config, and they
        // are numbered 1, 2, 3 straight on across categories; find uses the same numbering.
        System.out.println("== " + title + " ==");
        int number = 0;
        for (ConfigCategory category : categories) {
            System.out.println("[" + category.getName() + "]");
            for (AbstractConfigListEntry<?> entry : category.getEntries()) System.out.println("  " + ++number + ". " + entry);
        }
        System.out.println("Type <label or number> = <value>, then save or cancel.");
    }

    @Override
    public void keyTyped(String line) {
        // Whole typed lines replace Cloth Config's mouse and key input, and any trimmed line other
        // than save or cancel is read as an edit.
        switch (line.trim()) {
            case "save" -> save();
            case "cancel" -> class_310.method_1551().setScreen(parent);
            default -> edit(line);
        }
    }

    private void edit(String line) {
        int equals = line.lastIndexOf('='); // some labels hold '=', no value does
        AbstractConfigListEntry<?> entry = equals < 0 ? null : find(line.substring(0, equals).trim());
        if (entry == null) {
            System.out.println("No such entry: " + line.trim());
            return;
        }
        try {
            entry.setValue(line.substring(equals + 1));
            System.out.println(entry);
        } catch (IllegalArgumentException e) {
            System.out.println("Not a value for " + entry.getLabel() + ": " + line.substring(equals + 1).trim());
        }
    }

    private AbstractConfigListEntry<?> find(String key) {
        for (int i = 0; i < entries.size(); i++)
            if (key.equals(String.valueOf(i + 1)) || key.equalsIgnoreCase(entries.get(i).getLabel())) return entries.get(i);
        return null;
    }

    private void save() {
        for (AbstractConfigListEntry<?> entry : entries) {
            if (entry.getError() != null) {
                System.out.println("Cannot save: " + entry);
                return;
            }
        }
        entries.forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
        System.out.println("Saved.");
        class_310.method_1551().setScreen(parent);
    }
}
