// Stand-in for Minecraft's class_3486 (FluidTags).
package net.minecraft;

public final class class_3486 {
    public static final class_6862 field_15517 = class_6862.of("water");
    public static final class_6862 field_15518 = class_6862.of("lava");
}
