/*
 * Shows an ammo counter in the bottom-left corner for a held item listed in MAX_AMMO. Current ammo
 * comes from the stack count and the maximum from the table, drawn as "current / max" in a
 * bordered box that turns red when empty. Items not in the table get no box.
 */
package starlight.bettercvc.items;

import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class AmmoUtils {

    /**
     * Maximum ammo per item; an item missing from this map is not counted by supportsAmmo, so no
     * counter is drawn for it.
     */
    private static final Map<class_1792, Integer> MAX_AMMO = Map.ofEntries(
            Map.entry(class_1802.field_8647, 13),
            Map.entry(class_1802.field_8387, 10),
            Map.entry(class_1802.field_8335, 7),
            Map.entry(class_1802.field_8102, 10),
            Map.entry(class_1802.field_8322, 35),
            Map.entry(class_1802.field_8776, 40),
            Map.entry(class_1802.field_8431, 30),
            Map.entry(class_1802.field_8475, 30),
            Map.entry(class_1802.field_8825, 24),
            Map.entry(class_1802.field_8250, 8),
            Map.entry(class_1802.field_8406, 10)
    );

    private AmmoUtils() {}

    public static boolean supportsAmmo(class_1799 stack) {
        return !stack.method_7960() && MAX_AMMO.containsKey(stack.method_7909());
    }

    public static int getMaxAmmo(class_1799 stack) {
        // Gives 0 for unlisted items; render checks supportsAmmo before calling this.
        return MAX_AMMO.getOrDefault(stack.method_7909(), 0);
    }

    // One item of the stack is kept, so the ammo count is the stack size minus one
    public static int getCurrentAmmo(class_1799 stack) {
        if (stack.method_7960()) return 0;
        // A stack of 13 shows 12, and a stack of 1 shows 0; the max keeps any smaller count from
        // going negative.
        return Math.max(stack.method_7947() - 1, 0);
    }

    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1772 == null) return;

        class_1799 held = client.field_1724.method_5998(class_1268.field_5808);
        if (!supportsAmmo(held)) return;

        int current = getCurrentAmmo(held);
        int max = getMaxAmmo(held);

        String ammoText = current + " / " + max;

        int padding = 6;
        int textW = client.field_1772.method_1727(ammoText);
        int textH = 9;

        int boxW = textW + padding * 2;
        int boxH = textH + padding * 2;

        int screenH = context.method_51443();

        int x = 6;
        // The box is anchored from the bottom: screen height 240 and boxH 9 + 12 = 21 give y = 240
        // - 21 - 6 = 213.
        int y = screenH - boxH - 6;

        context.method_25294(x, y, x + boxW, y + boxH, 0xCC24170F);

        // Four lines trace the box edges; the far edges use boxW - 1 and boxH - 1 so the border
        // stays inside the filled rectangle.
        context.method_51738(x, x + boxW - 1, y, 0xFF000000);
        context.method_51738(x, x + boxW - 1, y + boxH - 1, 0xFF000000);
        context.method_51742(x, y, y + boxH - 1, 0xFF000000);
        context.method_51742(x + boxW - 1, y, y + boxH - 1, 0xFF000000);

        // A count of 0, such as from a stack of 1, turns the text red.
        int color = (current == 0) ? 0xFFFF5555 : 0xFFFFFFFF;

        context.method_51433(client.field_1772, ammoText, x + padding, y + padding, color, true);
    }
}
