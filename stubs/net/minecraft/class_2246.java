// Stand-in for Minecraft's class_2246 (Blocks): air and the blocks the mod names, known by their field names;
// field_10382 and field_10422 hold water, field_10164 lava (MiniMapRenderer's comments).
package net.minecraft;

/**
 * Only a few blocks exist here, and each is identified as minecraft plus its field name rather
 * than by its registry name as in Minecraft (only air gets its real path), so code reading an id
 * path sees the field name. Each block also carries one fixed fluid tag, where Minecraft takes the
 * fluid from the block state.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", null);
    public static final class_2248 field_10382 = new class_2248("field_10382", class_3486.field_15517);
    public static final class_2248 field_10422 = new class_2248("field_10422", class_3486.field_15517);
    public static final class_2248 field_10164 = new class_2248("field_10164", class_3486.field_15518);
    public static final class_2248 field_10219 = new class_2248("field_10219", null);
    public static final class_2248 field_10566 = new class_2248("field_10566", null);
    public static final class_2248 field_10253 = new class_2248("field_10253", null);
    public static final class_2248 field_28685 = new class_2248("field_28685", null);
    public static final class_2248 field_37576 = new class_2248("field_37576", null);
    public static final class_2248 field_37547 = new class_2248("field_37547", null);
    public static final class_2248 field_10194 = new class_2248("field_10194", null);
    public static final class_2248 field_10362 = new class_2248("field_10362", null);
    public static final class_2248 field_10479 = new class_2248("field_10479", null);
    public static final class_2248 field_10214 = new class_2248("field_10214", null);
    public static final class_2248 field_10112 = new class_2248("field_10112", null);
    public static final class_2248 field_10313 = new class_2248("field_10313", null);
    public static final class_2248 field_10520 = new class_2248("field_10520", null);
    public static final class_2248 field_10402 = new class_2248("field_10402", null);
    public static final class_2248 field_28681 = new class_2248("field_28681", null);
    public static final class_2248 field_10293 = new class_2248("field_10293", null);
    public static final class_2248 field_10609 = new class_2248("field_10609", null);
    public static final class_2248 field_10247 = new class_2248("field_10247", null);
    public static final class_2248 field_10341 = new class_2248("field_10341", null);
    public static final class_2248 field_10424 = new class_2248("field_10424", null);
    public static final class_2248 field_10211 = new class_2248("field_10211", null);
    public static final class_2248 field_10431 = new class_2248("field_10431", null);
    public static final class_2248 field_10037 = new class_2248("field_10037", null);
    public static final class_2248 field_10511 = new class_2248("field_10511", null);
    public static final class_2248 field_10306 = new class_2248("field_10306", null);
    public static final class_2248 field_10533 = new class_2248("field_10533", null);
    public static final class_2248 field_10010 = new class_2248("field_10010", null);
    public static final class_2248 field_37545 = new class_2248("field_37545", null);
    public static final class_2248 field_42729 = new class_2248("field_42729", null);
    public static final class_2248 field_22118 = new class_2248("field_22118", null);
    public static final class_2248 field_22111 = new class_2248("field_22111", null);
    public static final class_2248 field_10340 = new class_2248("field_10340", null);
    public static final class_2248 field_28888 = new class_2248("field_28888", null);
}
