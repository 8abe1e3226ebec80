// Stand-in of Minecraft 1.20.1: EntityType, registered in Registries.ENTITY_TYPE; the vanilla mobs presence
// names or spawns are registered here with the plain mob attributes.
package net.minecraft;

public class class_1299<T extends class_1297> {
    static final class_1299<class_1657> PLAYER = register("player", null);
    public static final class_1299<class_1588> field_6051 = register("zombie", class_1588::new);
    public static final class_1299<class_1588> field_6137 = register("skeleton", class_1588::new);
    public static final class_1299<class_1560> field_6091 = register("enderman", class_1560::new);
    public static final class_1299<class_1588> field_6046 = register("creeper", class_1588::new);
    public static final class_1299<class_1628> field_6079 = register("spider", class_1628::new);
    public static final class_1299<class_1588> field_38095 = register("warden", class_1588::new);
    public static final class_1299<class_1588> field_6134 = register("ravager", class_1588::new);
    public static final class_1299<class_1588> field_6090 = register("evoker", class_1588::new);
    public static final class_1299<class_1588> field_6059 = register("vex", class_1588::new);
    public static final class_1299<class_1588> field_6145 = register("witch", class_1588::new);
    public static final class_1299<class_1588> field_6117 = register("vindicator", class_1588::new);

    static {
        register("wolf", class_1493::new);
        register("cat", class_1451::new);
        register("panda", class_1440::new);
        register("fox", class_4019::new);
        register("slime", class_1621::new);
    }

    private final class_4049<T> factory;

    private class_1299(class_4049<T> factory) {
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory) {
        class_1299<T> type = class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(factory));
        // Every type here, the player included, gets the same generic mob defaults; Minecraft
        // gives each living type its own values.
        class_5132.DEFAULTS.put(type, class_1308.method_26828().build());
        return type;
    }

    /** Null where the type can't be made by itself, as a player can't. */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    public String method_5882() {
        class_2960 id = class_7923.field_41177.getId(this);
        return "entity." + id.namespace() + "." + id.path();
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** Size, tracking range and spawn group change nothing in the stand-in. */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) { return this; }
        public class_1300<T> method_27299(int range) { return this; }
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory); }
    }
}
