// Stand-in for Minecraft's class_2248 (Block): an identifier and the fluid it holds.
package net.minecraft;

public final class class_2248 {
    private final class_6880<class_2248> entry;
    final class_3610 fluid;

    public class_2248(String name, class_6862 fluidTag) {
        this.entry = new class_6880<>(new class_5321<>(class_2960.method_60655("minecraft", name)), this);
        this.fluid = new class_3610(fluidTag);
    }

    public class_6880<class_2248> method_40142() {
        return entry;
    }
}
