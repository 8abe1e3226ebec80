// Stand-in of Minecraft 1.20.1: CommandManager.
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_2170 {
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /** The stand-in hands listeners no environment. */
    public enum class_5364 {
    }
}
