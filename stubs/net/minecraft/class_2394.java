// Stand-in of Minecraft 1.20.1 (the host, not rebuilt): ParticleEffect.
package net.minecraft;

public interface class_2394 {
}
