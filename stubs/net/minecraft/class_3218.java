// Stand-in of Minecraft 1.20.1: ServerWorld: ticks its entities and fires ENTITY_LOAD on spawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public class class_3218 extends class_1937 implements class_5425 {
    public class_3218() {
        super(new ArrayList<>());
    }

    @Override
    public List<class_3222> method_18456() { return players(class_3222.class); }

    public Iterable<class_1297> method_27909() { return entities; }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    /** Particles are drawn by clients; this returns how many players they were sent to. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        // Every player counts here; Minecraft counts only players within range.
        return method_18456().size();
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) if (entity.method_5805()) entity.tick();
    }
}
