// Stand-in of Fabric Loader (the host, not rebuilt): EnvType.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
