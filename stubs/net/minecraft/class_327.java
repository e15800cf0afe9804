// Stand-in for Minecraft's class_327 (TextRenderer): 6 pixels a character, formatting codes not counted.
package net.minecraft;

public final class class_327 {
    /**
     * Every character is 6 pixels wide here, but Minecraft measures each glyph's own width.
     */
    public int method_1727(String text) {
        return class_124.method_539(text).length() * 6;
    }
}
