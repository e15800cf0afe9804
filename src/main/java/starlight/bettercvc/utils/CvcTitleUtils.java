/*
 * Reads the subtitle held by TitleCapture and treats it as an objective timer only when its
 * cleaned text has the m:ss form. getObjectiveSeconds converts that text to total seconds and
 * returns -1 when there is no timer.
 */
package starlight.bettercvc.utils;

import net.minecraft.class_124;
import net.minecraft.class_2561;

import starlight.bettercvc.hud.TitleCapture;

public final class CvcTitleUtils {

    private CvcTitleUtils() {}

    public static String getObjectiveTimeText() {
        class_2561 subtitle = TitleCapture.getSubtitle();
        if (subtitle == null) return null;

        String clean = class_124.method_539(subtitle.getString());
        if (clean == null) return null;

        // Only return if it's actually a timer
        if (clean.matches("\\d+:\\d{2}")) {
            return clean;
        }

        return null;
    }

    public static int getObjectiveSeconds() {
        String time = getObjectiveTimeText();
        if (time == null) return -1;

        // For example, "2:30" gives 2*60+30 = 150. Minutes too large for int make parseInt throw,
        // which returns -1.
        try {
            String[] parts = time.split(":");
            int min = Integer.parseInt(parts[0]);
            int sec = Integer.parseInt(parts[1]);
            return min * 60 + sec;
        } catch (Exception e) {
            return -1;
        }
    }
}
