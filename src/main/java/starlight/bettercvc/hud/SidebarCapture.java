/*
 * Keeps the last non-empty sidebar line list as an immutable copy; null or empty updates are
 * ignored, so older lines persist.
 */
package starlight.bettercvc.hud;

import java.util.List;

public final class SidebarCapture {
    private static List<String> lines = List.of();

    public static void setLines(List<String> newLines) {
        if (newLines == null || newLines.isEmpty()) return;
        lines = List.copyOf(newLines);
    }

    public static List<String> getLines() {
        return lines;
    }
}
