// Stand-in of Fabric Loader: the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
