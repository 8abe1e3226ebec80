// Stand-in of Minecraft 1.20.1: Screen, drawn as text: render prints it, and each line typed while it is
// open goes to keyTyped.
package net.minecraft;

public abstract class class_437 {
    public abstract void render();
    public abstract void keyTyped(String line);
}
