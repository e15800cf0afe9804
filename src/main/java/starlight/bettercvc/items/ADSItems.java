/*
 * Classifies a stack for aiming: four items allow key-driven aiming and two others allow the
 * bow-style zoom, and an empty stack supports neither.
 */
package starlight.bettercvc.items;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class ADSItems {

    private ADSItems() {}

    public static boolean supportsADS(class_1799 stack) {
        if (stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        return item == class_1802.field_8776
                || item == class_1802.field_8322
                || item == class_1802.field_8475
                || item == class_1802.field_8431;
    }

    /**
     * ADSState pairs these items with the player's method_5715() check instead of the aim key.
     */
    public static boolean supportsBowZoom(class_1799 stack) {
        if (stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        return item == class_1802.field_8102 || item == class_1802.field_8825;
    }
}
