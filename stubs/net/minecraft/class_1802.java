// Stand-in for Minecraft's class_1802 (Items): air and the items the mod names.
package net.minecraft;

/**
 * Each item here is a bare class_1792 holding only its own field name. Minecraft's Items registers
 * every item with its settings.
 */
public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792("field_8162");
    public static final class_1792 field_8647 = new class_1792("field_8647");
    public static final class_1792 field_8387 = new class_1792("field_8387");
    public static final class_1792 field_8335 = new class_1792("field_8335");
    public static final class_1792 field_8102 = new class_1792("field_8102");
    public static final class_1792 field_8322 = new class_1792("field_8322");
    public static final class_1792 field_8776 = new class_1792("field_8776");
    public static final class_1792 field_8431 = new class_1792("field_8431");
    public static final class_1792 field_8475 = new class_1792("field_8475");
    public static final class_1792 field_8825 = new class_1792("field_8825");
    public static final class_1792 field_8250 = new class_1792("field_8250");
    public static final class_1792 field_8406 = new class_1792("field_8406");
    public static final class_1792 field_8743 = new class_1792("field_8743");
    public static final class_1792 field_8523 = new class_1792("field_8523");
    public static final class_1792 field_8575 = new class_1792("field_8575");
    public static final class_1792 field_8155 = new class_1792("field_8155");
    public static final class_1792 field_8463 = new class_1792("field_8463");
}
