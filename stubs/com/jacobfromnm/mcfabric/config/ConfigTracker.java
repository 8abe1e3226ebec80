// Replacement of the com.jacobfromnm.mcfabric config library (not served here): ConfigTracker, which keeps a
// mod's spec in <config dir>/<modid>-<type>.toml.
package com.jacobfromnm.mcfabric.config;

import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigTracker {
    public enum Type {
        COMMON
    }

    public static void register(String modId, Type type, ModConfigSpec spec) {
        spec.load(FabricLoader.getInstance().getConfigDir().resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
