/*
 * Shows the current map and mode as four stacked text lines near the left edge, only while
 * field_1724 is set and LocrawState reports an active CVC game.
 */
package starlight.bettercvc.hud;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_124;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import starlight.bettercvc.utils.LocrawState;

public final class MapModeHud implements HudElement {
    private static final int X = 12;
    private static final int Y = 112;
    private static final int LINE_GAP = 10;

    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        if (!LocrawState.isInActiveCVCGame()) return;

        String map = LocrawState.getMap();
        String rawMode = LocrawState.getMode();
        String mode = formatMode(rawMode);

        // An empty mode can still reach this check, since the default branch of formatMode returns
        // it unchanged.
        if (map == null || map.isEmpty()) map = "Unknown";
        if (mode == null || mode.isEmpty()) mode = "Unknown";

        context.method_25303(client.field_1772, class_124.field_1080 + "Map", X, Y, 0xFFFFFFFF);
        context.method_25303(client.field_1772, class_124.field_1068 + map, X, Y + LINE_GAP, 0xFFFFFFFF);

        // The extra pixel sets the Mode block apart, so the lines sit at 112, 122, 133 and 143.
        context.method_25303(client.field_1772, class_124.field_1080 + "Mode", X, Y + (LINE_GAP * 2) + 1, 0xFFFFFFFF);
        context.method_25303(client.field_1772, class_124.field_1068 + mode, X, Y + (LINE_GAP * 3) + 1, 0xFFFFFFFF);
    }

    private static String formatMode(String mode) {
        if (mode == null) return "Unknown";

        // Lowercasing makes NORMAL give Defusal, while unmatched modes keep their original casing.
        return switch (mode.toLowerCase()) {
            case "normal" -> "Defusal";
            case "gungame" -> "Gun Game";
            case "deathmatch" -> "Team Deathmatch";
            default -> mode;
        };
    }
}
