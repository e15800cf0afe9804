/*
 * Draws owned armor upgrades as item icons in the bottom-right corner, reading ArmorUpgradeState
 * each frame. The chest icon takes the lowest slot and the helmet stacks above it, or drops into
 * that slot when no body armor is owned.
 */
package starlight.bettercvc.hud;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import starlight.bettercvc.utils.ArmorUpgradeState;

public final class ArmorUpgradeHud implements HudElement {

    private static final int ICON_SIZE = 16;
    private static final int GAP = 4;
    private static final int MARGIN = 8;

    private static final class_1799 HELMET_ICON =
            new class_1799(class_1802.field_8743);
    private static final class_1799 CHEST_ICON =
            new class_1799(class_1802.field_8523);

    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        int screenW = context.method_51421();
        int screenH = context.method_51443();

        // Example on a 480x270 GUI: x = 480 - 8 - 16 = 456 and y = 270 - 8 - 16 = 246, leaving an
        // 8 px margin below and to the right of the icon.
        int x = screenW - MARGIN - ICON_SIZE;
        int y = screenH - MARGIN - ICON_SIZE;

        if (ArmorUpgradeState.hasBodyArmor()) {
            context.method_51427(CHEST_ICON, x, y);
            // Moves up one icon plus the gap, 20 px.
            y -= ICON_SIZE + GAP;
        }

        if (ArmorUpgradeState.hasHelmet()) {
            context.method_51427(HELMET_ICON, x, y);
        }
    }
}
