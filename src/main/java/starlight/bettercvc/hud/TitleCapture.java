/*
 * Static holder for the latest title and subtitle texts; each setter replaces one value
 * independently, and clear() sets both back to null, which the getters return until set again.
 */
package starlight.bettercvc.hud;

import net.minecraft.class_2561;

public final class TitleCapture {
    private static class_2561 title;
    private static class_2561 subtitle;

    private TitleCapture() {}

    public static void setTitle(class_2561 text) {
        title = text;
    }

    public static void setSubtitle(class_2561 text) {
        subtitle = text;
    }

    public static class_2561 getTitle() {
        return title;
    }

    public static class_2561 getSubtitle() {
        return subtitle;
    }

    public static void clear() {
        title = null;
        subtitle = null;
    }
}
