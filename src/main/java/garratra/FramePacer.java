/*
 * Registers a client entry point whose initializer does nothing at startup.
 */
package garratra;

import net.fabricmc.api.ClientModInitializer;

public class FramePacer implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
