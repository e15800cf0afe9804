/*
 * Draws every captured sidebar line in a box at the left of the screen, one line per 9 pixels,
 * with the width taken from the widest line. Nothing is drawn until SidebarCapture holds lines.
 */
package starlight.bettercvc.hud;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_124;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class SidebarDebugHud implements HudElement {
    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1772 == null) return;

        List<String> lines = SidebarCapture.getLines();
        if (lines.isEmpty()) return;

        int pad = 6;
        int lineHeight = 9;
        int x = 6;
        int y = 40;

        int maxTextWidth = 0;
        for (String line : lines) {
            if (line == null) continue;
            int w = client.field_1772.method_1727(line);
            if (w > maxTextWidth) maxTextWidth = w;
        }

        int boxW = maxTextWidth + pad * 2;
        // The height counts every entry plus padding on both sides, so 5 lines give 5 * 9 + 12 =
        // 57 pixels.
        int boxH = lines.size() * lineHeight + pad * 2;

        context.method_25294(x, y, x + boxW, y + boxH, 0xAA000000);

        int yy = y + pad;
        for (String line : lines) {
            if (line == null) continue;
            context.method_25303(client.field_1772, class_124.method_539(line), x + pad, yy, 0xFFFFFFFF);
            yy += lineHeight;
        }
    }
}
