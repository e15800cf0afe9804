// Stand-in for Minecraft's class_3610 (FluidState): the fluid tag it is in, or none when empty.
package net.minecraft;

public record class_3610(class_6862 tag) {
    public boolean method_15769() {
        return tag == null;
    }

    public boolean method_15767(class_6862 other) {
        return tag != null && tag.equals(other);
    }
}
