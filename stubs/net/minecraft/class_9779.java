// Stand-in for Minecraft's class_9779 (RenderTickCounter): the tick progress of a frame.
package net.minecraft;

public final class class_9779 {
    private final float progress;

    public class_9779(float progress) {
        this.progress = progress;
    }

    public float method_60637(boolean ignoreFreeze) {
        return progress;
    }
}
