/*
 * Holds static sidebar lines, title, subtitle and action bar values shared across the process,
 * stored and returned by reference with no checks.
 */
package starlight.bettercvc.hud;

import java.util.List;

import net.minecraft.class_2561;

public final class ManualDebugState {
    /**
     * Starts as an empty immutable list so reads before any set never see null, though the setter
     * accepts null.
     */
    private static List<String> sidebarLines = List.of();
    /**
     * Title, subtitle and action bar stay null until set.
     */
    private static class_2561 title;
    private static class_2561 subtitle;
    private static class_2561 actionBar;

    private ManualDebugState() {
    }

    public static void setSidebarLines(List<String> lines) {
        sidebarLines = lines;
    }

    public static List<String> getSidebarLines() {
        return sidebarLines;
    }

    public static void setTitle(class_2561 title) {
        ManualDebugState.title = title;
    }

    public static class_2561 getTitle() {
        return title;
    }

    public static void setSubtitle(class_2561 subtitle) {
        ManualDebugState.subtitle = subtitle;
    }

    public static class_2561 getSubtitle() {
        return subtitle;
    }

    public static void setActionBar(class_2561 actionBar) {
        ManualDebugState.actionBar = actionBar;
    }

    public static class_2561 getActionBar() {
        return actionBar;
    }
}
