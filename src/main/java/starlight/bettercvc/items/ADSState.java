/*
 * Recomputes both aiming flags on each tick() from the main-hand stack: the aim key held with an
 * ADS item, or the player's method_5715() check with a bow-zoom item. Both flags are cleared
 * whenever there is no player.
 */
package starlight.bettercvc.items;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;

public final class ADSState {

    private static boolean adsActive = false;
    private static boolean bowStyle = false;

    private ADSState() {}

    public static void tick() {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) {
            adsActive = false;
            bowStyle = false;
            return;
        }

        class_1799 held = client.field_1724.method_5998(class_1268.field_5808);

        boolean normalADS = ADSKeybind.isPressed()
                && ADSItems.supportsADS(held);

        boolean bowADS = client.field_1724.method_5715()
                && ADSItems.supportsBowZoom(held);

        adsActive = normalADS || bowADS;
        // bowStyle comes only from the second path, so when both paths hold, ADSZoom gets the
        // deeper 0.45 bow-style target.
        bowStyle = bowADS;
    }

    public static boolean isADS() {
        return adsActive;
    }

    public static boolean isBowStyle() {
        return bowStyle;
    }
}
