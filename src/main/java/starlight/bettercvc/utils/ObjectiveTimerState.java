/*
 * Keeps one shared countdown, read from timer text given as "m:ss" or as plain seconds, together
 * with its display string. onNewTimerText changes both fields only when parsing succeeds, so bad
 * or blank text keeps the last value; reset restores the -1 and "--:--" markers that hasTimer
 * checks.
 */
package starlight.bettercvc.utils;

public final class ObjectiveTimerState {
    private ObjectiveTimerState() {}

    // timer in seconds
    private static int secondsRemaining = -1;
    private static String lastFormattedTime = "--:--";

    public static void onNewTimerText(String text) {
        if (text == null || text.isBlank()) return;

        int seconds = parseSeconds(text);
        // A negative result, whether from a parse failure or text like "-5", is ignored.
        if (seconds < 0) return;

        secondsRemaining = seconds;
        lastFormattedTime = format(seconds);
    }

    public static boolean hasTimer() {
        return secondsRemaining >= 0;
    }

    public static int getSecondsRemaining() {
        return secondsRemaining;
    }

    public static String getFormattedTime() {
        return lastFormattedTime;
    }

    public static void reset() {
        secondsRemaining = -1;
        lastFormattedTime = "--:--";
    }

    // -----------------------------
    // PARSING + FORMATTING
    // -----------------------------

    private static int parseSeconds(String text) {
        try {
            if (text.contains(":")) {
                String[] p = text.split(":");
                // Text with more than one colon, such as "1:2:3", is rejected.
                if (p.length != 2) return -1;

                int minutes = Integer.parseInt(p[0]);
                int seconds = Integer.parseInt(p[1]);
                // "2:05" gives 2*60+5 = 125.
                return minutes * 60 + seconds;
            }

            return Integer.parseInt(text);

        } catch (Exception e) {
            return -1;
        }
    }

    private static String format(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        // 125 becomes "2:05"; minutes are not padded, so 600 gives "10:00".
        return String.format("%d:%02d", minutes, seconds);
    }
}
