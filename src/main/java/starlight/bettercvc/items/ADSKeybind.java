/*
 * Registers the aiming key binding, defaulting to V, in the CVC_KEYBINDS category, and reports
 * whether it is held.
 */
package starlight.bettercvc.items;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

import starlight.bettercvc.BetterCVCClient;

public final class ADSKeybind {
    public static class_304 ADS_KEY;

    private ADSKeybind() {}

    public static void register() {
        ADS_KEY = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.bettercvc.ads",
                        GLFW.GLFW_KEY_V,
                        BetterCVCClient.CVC_KEYBINDS
                )
        );
    }

    /**
     * Returns false until register() has run, since ADS_KEY is still null before then.
     */
    public static boolean isPressed() {
        return ADS_KEY != null && ADS_KEY.method_1434();
    }
}
