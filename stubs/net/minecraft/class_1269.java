// Stand-in for Minecraft's class_1269 (ActionResult).
package net.minecraft;

/**
 * Only pass here; the game has other results too.
 */
public enum class_1269 {
    field_5811 // pass
}
