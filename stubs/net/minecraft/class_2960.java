// Stand-in of Minecraft 1.20.1: Identifier, "namespace:path".
package net.minecraft;

public record class_2960(String namespace, String path) {
    /** Parses "namespace:path"; a bare path is in minecraft. */
    public class_2960(String id) {
        // This stub checks no characters, unlike the game's identifier.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
