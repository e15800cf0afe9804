/*
 * Eases a zoom factor toward 1.0 when not aiming, 0.65 for normal aiming and 0.45 for bow style,
 * using the same smoothing as ADSHandTransform; reset() jumps straight back to 1.0.
 */
package starlight.bettercvc.items;

public final class ADSZoom {
    private static float zoom = 1.0f;
    private static final float SPEED = 14f;

    private ADSZoom() {}

    public static void update(boolean ads, boolean bowStyle, float tickDelta) {
        float target;

        if (!ads) {
            target = 1.0f;
        } else {
            target = bowStyle ? 0.45f : 0.65f;
        }

        float lerp = 1f - (float) Math.exp(-SPEED * tickDelta);
        zoom += (target - zoom) * lerp;
    }

    public static float getZoom() {
        return zoom;
    }

    public static void reset() {
        zoom = 1.0f;
    }
}
