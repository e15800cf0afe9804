/*
 * Picks one of three logo textures from the local player's team color in the tab list and draws it
 * at 128x128, 20 px above vertical center, whenever CvcTitleState.shouldRender allows. The
 * horizontal position comes from CvcTitleState.computeLogoX each frame, so any movement of the
 * logo is driven by that state.
 */
package starlight.bettercvc.hud;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_10799;
import net.minecraft.class_124;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_9779;

import starlight.bettercvc.BetterCVC;
import starlight.bettercvc.utils.CvcTitleState;

/**
<p>Shows the CvC team logo (cops, crims or a default one) above the screen center while CvcTitleState allows it.</p>

@see CvcTitleState
 */
public final class CvcLogoHud implements HudElement {

    private static final class_2960 LOGO_COPS =
            class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/cops_logo.png");
    private static final class_2960 LOGO_CRIMS =
            class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/crims_logo.png");
    private static final class_2960 LOGO_DEFAULT =
            class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/cvc_logo.png");

    @Override
    public void render(class_332 ctx, class_9779 tickCounter) {
        if (!CvcTitleState.shouldRender()) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        class_2960 logo = resolveLogo(client);

        int screenW = ctx.method_51421();
        int screenH = ctx.method_51443();

        int logoW = 128;
        int logoH = 128;

        // Example: with a 270 px tall GUI, (270 - 128) / 2 - 20 = 51.
        int y = (screenH - logoH) / 2 - 20;

        // The int cast in the draw call below truncates any fractional part.
        float x = CvcTitleState.computeLogoX(screenW, logoW);

        // The texture size equals the drawn size, so the whole texture is drawn once at 128x128
        // from UV 0,0.
        ctx.method_25290(
                class_10799.field_56883,
                logo,
                (int)x,
                y,
                0.0f,
                0.0f,
                logoW,
                logoH,
                logoW,
                logoH
        );
    }

    /**
     * Walks from the network handler to the player's own list entry by UUID, then to its team and
     * the team color. A null at any step falls back to the default logo, and only the two colors
     * checked map to cops or crims.
     */
    private class_2960 resolveLogo(class_310 client) {
        var handler = client.method_1562();
        if (handler == null) return LOGO_DEFAULT;

        class_640 entry = handler.method_2871(client.field_1724.method_5667());
        if (entry == null) return LOGO_DEFAULT;

        var team = entry.method_2955();
        if (team == null) return LOGO_DEFAULT;

        class_124 color = team.method_1202();
        if (color == null) return LOGO_DEFAULT;

        if (color == class_124.field_1062) return LOGO_COPS;
        if (color == class_124.field_1079) return LOGO_CRIMS;

        return LOGO_DEFAULT;
    }
}
