// Stand-in for Minecraft's class_1041 (Window): 1920 x 1080 at GUI scale 4.
package net.minecraft;

public final class class_1041 {
    public int method_4486() {
        return 480;
    }

    public int method_4502() {
        return 270;
    }

    public int method_4480() {
        return 1920;
    }

    public int method_4507() {
        return 1080;
    }
}
