/*
 * Drives a timed logo animation from bomb-timer titles and records whether a bomb was planted.
 * onNewTimer moves the phase from IDLE to ENTER on a 7 and from DRIFT to EXIT on a 4.
 * computeLogoX, called when rendering, returns the x position and also advances ENTER to DRIFT and
 * EXIT to DONE once their durations pass. All state is static and timed in wall-clock
 * milliseconds. reset returns everything to IDLE.
 */
package starlight.bettercvc.utils;

public final class CvcTitleState {

    private static final long ENTER_MS = 350L;
    private static final long DRIFT_MS = 3000L;
    private static final long EXIT_MS  = 350L;
    /**
     * The logo drifts from this many pixels left of centre to the same distance right of it.
     */
    private static final int  OFFSET_PX = 60; // how far left/right from center

    private enum Phase { IDLE, ENTER, DRIFT, EXIT, DONE }

    /**
     * After an exit the phase stays DONE until reset, so only one animation plays per reset.
     */
    private static Phase phase = Phase.IDLE;
    private static long phaseStartMs = 0;

    private static boolean bombPlanted = false;

    private CvcTitleState() {}

    // ---------------------------------------------------------
    // Bomb timer control
    // ---------------------------------------------------------
    public static void onNewTimer(int seconds) {
        long now = System.currentTimeMillis();

        // Start animation when 7s appears
        if (seconds == 7 && phase == Phase.IDLE) {
            phase = Phase.ENTER;
            phaseStartMs = now;
        }

        // When 4s appears, begin exit animation
        if (seconds == 4 && phase == Phase.DRIFT) {
            phase = Phase.EXIT;
            phaseStartMs = now;
        }
    }

    public static void reset() {
        phase = Phase.IDLE;
        phaseStartMs = 0;
        bombPlanted = false;
    }

    // ---------------------------------------------------------
    // Rendering helpers
    // ---------------------------------------------------------
    public static boolean shouldRender() {
        return phase != Phase.IDLE && phase != Phase.DONE;
    }

    public static float computeLogoX(int screenW, int logoW) {
        // The -99999 result places the logo far off-screen whenever the phase is IDLE or DONE.
        if (!shouldRender()) return -99999;

        long now = System.currentTimeMillis();
        long elapsed = now - phaseStartMs;

        // Example: screenW 400 and logoW 100 give centerX 150. The targets are then 90 and 210,
        // and the off-screen positions are -120 and 420.
        int centerX = (screenW - logoW) / 2;

        float leftTarget  = centerX - OFFSET_PX;
        float rightTarget = centerX + OFFSET_PX;

        // Offscreen coordinates
        float offLeft  = -logoW - 20;
        float offRight = screenW + 20;

        switch (phase) {

            // -------------------------------------------------
            case ENTER:
                float t = clamp01((float) elapsed / ENTER_MS);
                // Reaching full time hands over to DRIFT and restarts the clock at this call.
                // Drift timing therefore starts at the first render after 350 ms, not at exactly
                // 350 ms.
                if (t >= 1f) {
                    phase = Phase.DRIFT;
                    phaseStartMs = now;
                    return leftTarget;
                }
                // easeOut quadratic
                return lerp(offLeft, leftTarget, easeOut(t));

            // -------------------------------------------------
            case DRIFT:
                // After 3000 ms, t2 clamps to 1, holding the logo at rightTarget until a 4 starts
                // EXIT.
                float t2 = clamp01((float) elapsed / DRIFT_MS);
                // easeInOut quadratic drift
                return lerp(leftTarget, rightTarget, easeInOut(t2));

            // -------------------------------------------------
            case EXIT:
                float t3 = clamp01((float) elapsed / EXIT_MS);
                // The call that completes the exit still returns offRight. Later calls return
                // -99999.
                if (t3 >= 1f) phase = Phase.DONE;

                return lerp(rightTarget, offRight, easeOut(t3));

            // -------------------------------------------------
            default:
                return -99999;
        }
    }

    // ---------------------------------------------------------
    // Easing functions
    // ---------------------------------------------------------
    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    private static float clamp01(float v) {
        return v < 0 ? 0 : (v > 1 ? 1 : v);
    }

    /**
     * Computes 1-(1-t)^2, which slows motion near the target. For example, t of 0.5 gives 0.75.
     */
    private static float easeOut(float t) {
        return 1 - (1 - t) * (1 - t);
    }

    /**
     * Quadratic ease-in then ease-out. Both branches give 0.5 at t of 0.5, so the curve is
     * continuous. t of 0.25 gives 0.125, and t of 0.75 gives 0.875.
     */
    private static float easeInOut(float t) {
        return t < 0.5f
                ? 2f * t * t
                : 1f - (float) Math.pow(-2f * t + 2f, 2) / 2f;
    }

    // ---------------------------------------------------------
    // Bomb state
    // ---------------------------------------------------------
    public static void onBombPlanted() {
        bombPlanted = true;
    }

    public static boolean isBombPlanted() {
        return bombPlanted;
    }
}
