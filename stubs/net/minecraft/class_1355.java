// Stand-in of Minecraft 1.20.1: GoalSelector: each tick, in priority order, stops goals that should not
// continue and starts those that can, then ticks every running goal.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private final List<Slot> slots = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        slots.add(new Slot(priority, goal));
        slots.sort(Comparator.comparingInt(slot -> slot.priority));
    }

    public void method_6280(class_1352 goal) {
        slots.removeIf(slot -> {
            if (slot.goal != goal) return false;
            if (slot.running) goal.method_6270();
            return true;
        });
    }

    /**
     * Every call here runs all the checks; Minecraft's mobs do the full update on every other tick
     * and only tick running goals between.
     */
    void tick() {
        for (Slot slot : List.copyOf(slots)) {
            if (slot.running && !slot.goal.method_6266()) {
                slot.running = false;
                slot.goal.method_6270();
            } else if (!slot.running && slot.goal.method_6264()) {
                slot.running = true;
                slot.goal.method_6269();
            }
        }
        for (Slot slot : List.copyOf(slots)) if (slot.running) slot.goal.method_6268();
    }

    private static final class Slot {
        final int priority;
        final class_1352 goal;
        boolean running;

        Slot(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
