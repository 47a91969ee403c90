// Stand-in for Fabric Loader's type, which no reachable registry serves.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
