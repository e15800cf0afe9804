/*
 * Fabric mod entry point; when the loader initializes the mod, it only logs a greeting.
 */
package starlight.bettercvc;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterCVC implements ModInitializer {
    public static final String MOD_ID = "better-cvc";
    /**
     * Shared static logger, named by the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
