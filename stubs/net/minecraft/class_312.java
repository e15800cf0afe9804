// Stand-in for Minecraft's class_312 (Mouse): the cursor in window pixels.
package net.minecraft;

public final class class_312 {
    public double x, y;

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }
}
