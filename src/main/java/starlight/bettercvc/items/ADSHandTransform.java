/*
 * Keeps an aiming progress value that eases toward 1 while aiming and toward 0 otherwise, advanced
 * once per update call.
 */
package starlight.bettercvc.items;

public final class ADSHandTransform {
    private static float progress = 0f;
    private static final float SPEED = 14f;

    private ADSHandTransform() {}

    public static void update(boolean ads, float tickDelta) {
        float target = ads ? 1f : 0f;
        // Exponential smoothing keeps the easing independent of call rate: a delta of 0.05 gives 1
        // - e^-0.7, about 0.50 of the remaining gap.
        float lerp = 1f - (float) Math.exp(-SPEED * tickDelta);
        progress += (target - progress) * lerp;
    }

    public static float get() {
        return progress;
    }
}
