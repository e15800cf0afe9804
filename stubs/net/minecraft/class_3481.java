// Stand-in for Minecraft's class_3481 (BlockTags): the tags the mod names; a placed block is given its tags by name.
package net.minecraft;

/**
 * Tags are named after their fields here, not after the real tag ids.
 */
public final class class_3481 {
    public static final class_6862 field_15503 = class_6862.of("field_15503");
    public static final class_6862 field_15471 = class_6862.of("field_15471");
    public static final class_6862 field_15468 = class_6862.of("field_15468");
    public static final class_6862 field_15502 = class_6862.of("field_15502");
    public static final class_6862 field_17619 = class_6862.of("field_17619");
    public static final class_6862 field_15494 = class_6862.of("field_15494");
    public static final class_6862 field_15491 = class_6862.of("field_15491");
    public static final class_6862 field_15477 = class_6862.of("field_15477");
    public static final class_6862 field_15499 = class_6862.of("field_15499");
    public static final class_6862 field_15500 = class_6862.of("field_15500");
    public static final class_6862 field_25147 = class_6862.of("field_25147");
    public static final class_6862 field_16584 = class_6862.of("field_16584");
}
