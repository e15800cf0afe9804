// Stand-in for Minecraft's class_4184 (Camera): the entity it follows.
package net.minecraft;

public final class class_4184 {
    private final class_1297 focused;

    public class_4184(class_1297 focused) {
        this.focused = focused;
    }

    public class_1297 method_19331() {
        return focused;
    }
}
