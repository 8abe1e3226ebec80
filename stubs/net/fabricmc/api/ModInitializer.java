// Stand-in of Fabric Loader (the host, not rebuilt): the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
