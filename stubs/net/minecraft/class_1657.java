// Stand-in for Minecraft's class_1657 (PlayerEntity): a player with an inventory, slot 0 in the main hand.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    public class_1657(String name) {
        super(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(0);
    }
}
