/*
 * Draws a kill popup image near the top-left corner whenever KillPopupState says so, taking its
 * texture and scale multiplier from that shared state. The matrix push and pop confine the
 * translate and scale to this one draw.
 */
package starlight.bettercvc.hud;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;

import starlight.bettercvc.utils.KillPopupState;

public final class KillPopupHud implements HudElement {
    private static final int LEFT_MARGIN = 8;
    private static final int TOP_OFFSET = 32;
    private static final float BASE_SCALE = 0.5f;

    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        if (!KillPopupState.shouldRender()) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        class_2960 tex = KillPopupState.getTexture();
        float scaleMult = KillPopupState.getScaleMultiplier();
        // A multiplier of 1.5 gives a scale of 0.75, so a 128 by 128 texture covers 96 by 96.
        float scale = BASE_SCALE * scaleMult;

        String path = tex.method_12832();
        int texW;
        int texH;
        // Only slaughter.png textures are drawn as 256 by 64; any other texture is taken as 128
        // square.
        if (path.endsWith("slaughter.png")) {
            texW = 256;
            texH = 64;
        } else {
            texW = 128;
            texH = 128;
        }

        Matrix3x2fStack matrices = context.method_51448();
        matrices.pushMatrix();

        matrices.translate(LEFT_MARGIN, TOP_OFFSET);
        matrices.scale(scale, scale);

        context.method_25290(class_10799.field_56883, tex, 0, 0, 0f, 0f, texW, texH, texW, texH);

        matrices.popMatrix();
    }
}
