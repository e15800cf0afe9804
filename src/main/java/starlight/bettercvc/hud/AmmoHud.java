/*
 * HUD element that hands drawing to AmmoUtils.render only while LocrawState reports either an
 * active CvC game or being in CvC.
 */
package starlight.bettercvc.hud;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import starlight.bettercvc.items.AmmoUtils;
import starlight.bettercvc.utils.LocrawState;

public final class AmmoHud implements HudElement {

    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        if (!LocrawState.isInActiveCVCGame() && !LocrawState.isInCVC()) return;
        AmmoUtils.render(context);
    }
}
