// Stand-in for Minecraft's class_124 (Formatting): the colours the mod names; toString gives the § code.
package net.minecraft;

/**
 * Only five formatting values here, unlike the game's enum.
 */
public enum class_124 {
    field_1062('9'), // cops
    field_1079('c'), // crims
    field_1080('7'), // grey: dead
    field_1063('e'), // unassigned
    field_1068('f'); // white

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    public static String method_539(String text) {
        return text == null ? null : text.replaceAll("(?i)§[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
