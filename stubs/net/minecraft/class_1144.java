// Stand-in of Minecraft 1.20.1: SoundManager.
package net.minecraft;

import java.util.List;

public class class_1144 {
    private final class_1140 soundSystem = new class_1140();

    public void method_4873(class_1113 sound) { soundSystem.method_4854(sound); }
    public void method_4870(class_1113 sound) { soundSystem.stop(sound); }
    public void method_4875(class_2960 id, class_3419 category) { soundSystem.stopSounds(id, category); }
    void tick() { soundSystem.tick(); }

    /** The sounds playing in this frame. */
    public List<String> frame() { return soundSystem.frame(); }
}
