// Stand-in of Minecraft 1.20.1: World: one flat overworld, solid below y=64 and air from y=64 up, with no
// fluids and every position loaded; its sounds reach the client's sound manager.
package net.minecraft;

import java.util.List;

public abstract class class_1937 {
    private static final class_5455 REGISTRIES = new class_5455();
    final List<class_1297> entities;

    class_1937(List<class_1297> entities) {
        this.entities = entities;
    }

    public List<? extends class_1657> method_18456() { return players(class_1657.class); }

    <P> List<P> players(Class<P> type) {
        return entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        for (class_1657 player : method_18456()) {
            double distance = player.method_5858(entity);
            if ((maxDistance < 0 || distance < maxDistance * maxDistance)
                    && (closest == null || distance < closest.method_5858(entity))) closest = player;
        }
        return closest;
    }

    public class_2680 method_8320(class_2338 pos) { return pos.method_10264() < 64 ? class_2680.STONE : class_2680.AIR; }
    public class_3610 method_8316(class_2338 pos) { return class_3610.EMPTY; }
    public boolean method_8477(class_2338 pos) { return pos.method_10264() >= -64 && pos.method_10264() < 320; }
    public class_5455 method_30349() { return REGISTRIES; }
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }

    /**
     * The except player is ignored here; in Minecraft a server world sends the sound to nearby
     * players other than except.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        class_310.method_1551().method_1483().method_4873(new class_1109(sound.method_14833(), category, volume, pitch,
                class_5819.method_43047(), false, 0, class_1113.class_1114.field_5476, x, y, z, false));
    }
}
