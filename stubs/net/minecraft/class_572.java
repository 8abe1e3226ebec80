// Stand-in of Minecraft 1.20.1: BipedEntityModel.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    /**
     * root is ignored; Minecraft takes head, body, arm and leg parts from it.
     */
    public class_572(class_630 root) {
    }
}
