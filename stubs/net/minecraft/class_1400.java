// Stand-in of Minecraft 1.20.1: ActiveTargetGoal: targets the nearest living entity of its class within
// the mob's follow range.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private class_1309 found;

    /**
     * checkVisibility is ignored here; Minecraft also needs sight and tries a search on only about
     * one tick in ten.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    private boolean inRange(class_1297 entity) {
        double range = mob.method_26825(class_5134.field_23717);
        return entity.method_5805() && entity.method_5858(mob) <= range * range;
    }

    @Override
    public boolean method_6264() {
        found = null;
        for (class_1297 entity : mob.method_37908().entities) {
            if (targetClass.isInstance(entity) && inRange(entity)
                    && (found == null || entity.method_5858(mob) < found.method_5858(mob))) found = (class_1309) entity;
        }
        return found != null;
    }

    @Override
    public boolean method_6266() {
        return mob.target() != null && inRange(mob.target());
    }

    @Override
    public void method_6269() { mob.method_5980(found); }

    @Override
    public void method_6270() { mob.method_5980(null); }
}
