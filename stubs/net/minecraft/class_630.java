// Stand-in of Minecraft 1.20.1 (the host, not rebuilt): ModelPart.
package net.minecraft;

public class class_630 {
}
