// Stand-in of Minecraft 1.20.1: MobEntity: goal and target selectors, navigation, look control and target,
// ticked goals first, then navigation, then mobTick.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    /** Public as presence's access widener makes it; protected in the game. */
    public final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23717, 16.0);
    }

    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public class_1309 target() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data, class_2487 nbt) {
        return data;
    }

    public boolean method_5974(double distanceSquared) { return true; }
    protected void method_5959() {}
    protected void method_5958() {}

    @Override
    void tick() {
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
        // The game goes on to tick move, look and jump control after mobTick, but this stub stops
        // here.
        method_5958();
    }
}
