// Stand-in of Minecraft 1.20.1: ModelPart.
package net.minecraft;

public class class_630 {
}
