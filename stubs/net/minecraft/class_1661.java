// Stand-in for Minecraft's class_1661 (PlayerInventory): 36 slots, slot 0 selected.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, new class_1799(class_1802.field_8162, 0));
    }

    /**
     * Gives only 36, where the real size adds the armour and offhand slots.
     */
    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}
