// Stand-in for Minecraft's class_1792 (Item): an item known by its field name in class_1802.
package net.minecraft;

public final class class_1792 {
    private final String name;

    public class_1792(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
