// Stand-in of Fabric Loader (the host, not rebuilt): the client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
