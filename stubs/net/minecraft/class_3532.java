// Stand-in for Minecraft's class_3532 (MathHelper).
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static int method_15357(double v) {
        return (int) Math.floor(v);
    }

    public static int method_15340(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    public static float method_15363(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
