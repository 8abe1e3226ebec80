// Stand-in of Minecraft 1.20.1: EntityModelLayer.
package net.minecraft;

public record class_5601(class_2960 id, String name) {
}
