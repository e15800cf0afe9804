// Stand-in for Minecraft's class_304 (KeyBinding) and its category; keys are pressed by GLFW key code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final int code;
    public final class_11900 category;
    private boolean pressed;

    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public boolean method_1434() {
        return pressed;
    }

    /**
     * Takes a raw GLFW key code, where the real method takes an InputUtil key.
     */
    public static void method_1416(int code, boolean pressed) {
        for (class_304 key : ALL) {
            if (key.code == code) key.pressed = pressed;
        }
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
