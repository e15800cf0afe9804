/*
 * Rearranges vanilla HUD layers once at registration. The health bar and hotbar renderers are
 * wrapped so they draw inside a pushed matrix shifted right by 200 and 120 GUI units. Six other
 * layers are replaced with empty renderers. BetterCVCClient calls register during client init,
 * before its own elements attach to these layers.
 */
package starlight.bettercvc.hud;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;

import org.joml.Matrix3x2fStack;

public final class HealthBarMover {

    private static final float SHIFT_X = 200;

    private HealthBarMover() {}

    public static void register() {
        HudElementRegistry.replaceElement(VanillaHudElements.HEALTH_BAR, old -> (context, tickCounter) -> {
            Matrix3x2fStack matrices = context.method_51448();
            // The push/pop pair confines the shift to the wrapped renderer, so later layers draw
            // unmoved.
            matrices.pushMatrix();
            matrices.translate(SHIFT_X, 0);
            old.render(context, tickCounter);
            matrices.popMatrix();
        });
        HudElementRegistry.replaceElement(VanillaHudElements.HOTBAR, old -> (context, tickCounter) -> {
            Matrix3x2fStack matrices = context.method_51448();
            matrices.pushMatrix();
            matrices.translate(120, 0);
            old.render(context, tickCounter);
            matrices.popMatrix();
        });

        disable(VanillaHudElements.FOOD_BAR);
        disable(VanillaHudElements.ARMOR_BAR);
        disable(VanillaHudElements.AIR_BAR);
        disable(VanillaHudElements.EXPERIENCE_LEVEL);
        disable(VanillaHudElements.MOUNT_HEALTH);
        disable(VanillaHudElements.INFO_BAR);
    }

    private static void disable(class_2960 element) {
        // The previous renderer is dropped, so this layer draws nothing.
        HudElementRegistry.replaceElement(element, old -> (context, tickCounter) -> {});
    }
}
