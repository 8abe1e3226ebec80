// Stand-in of Minecraft 1.20.1: MobEntityRenderer.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_897<T> {
    protected final M model;

    /**
     * The context and shadowRadius are dropped; the game keeps shadowRadius as the shadow size.
     */
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        this.model = model;
    }
}
