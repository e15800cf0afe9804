/*
 * Draws the hitmarker texture as a SIZE-by-SIZE square centred on half the values of the context's
 * method_51421 and method_51443. It does this only while HitmarkerState.shouldRender() is true.
 * That shared state is re-read on every render call, and nothing is drawn otherwise.
 */
package starlight.bettercvc.hud;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import starlight.bettercvc.BetterCVC;
import starlight.bettercvc.utils.HitmarkerState;

public class HitmarkerHud implements HudElement {
    private static final class_2960 HITMARKER = class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/hitmarker.png");
    private static final int SIZE = 16;

    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        if (!HitmarkerState.shouldRender()) return;
        int cx = context.method_51421() / 2;
        int cy = context.method_51443() / 2;
        // Shifting by half of SIZE puts the square's centre on (cx, cy): with 320 and 240, cx=160
        // and x=152. Integer division drops the half on odd values.
        int x = cx - SIZE / 2;
        int y = cy - SIZE / 2;
        context.method_25290(
                class_10799.field_56883,
                HITMARKER,
                x,
                y,
                0f,
                0f,
                SIZE,
                SIZE,
                SIZE,
                SIZE
        );
    }
}
