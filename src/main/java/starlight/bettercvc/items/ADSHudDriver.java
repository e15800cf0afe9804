/*
 * Uses the HUD render callback only to advance ADSHandTransform once per frame with the current
 * aiming flag and the tick counter's delta; it draws nothing.
 */
package starlight.bettercvc.items;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class ADSHudDriver implements HudElement {
    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        ADSHandTransform.update(
                ADSState.isADS(),
                tickCounter.method_60637(false)
        );
    }
}
