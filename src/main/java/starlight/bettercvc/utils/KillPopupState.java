/*
 * Tracks a kill popup and a kill combo in static state. A chat message beginning with the name
 * from client.field_1724 starts the popup, tick() counts both timers down, and shouldRender,
 * getTexture and getScaleMultiplier report what to draw. Kills inside the combo window raise the
 * count, which picks one of three textures, and reset() returns every field to its starting value.
 */
package starlight.bettercvc.utils;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import starlight.bettercvc.BetterCVC;

public final class KillPopupState {
    private KillPopupState() {}

    private static final class_2960 TEX_KILL = class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/kill.png");
    private static final class_2960 TEX_DUO  = class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/duokill.png");
    private static final class_2960 TEX_SLAUGHTER = class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/slaughter.png");

    /** Duration of the popup in ticks. */
    private static final int POPUP_DURATION_TICKS = 28;
    /**
     * Each kill restarts this window, and a kill landing before it reaches zero extends the combo
     * instead of starting a new one.
     */
    private static final int COMBO_WINDOW_TICKS = 50;

    private static int popupTicksLeft = 0;
    private static int popupTotalTicks = POPUP_DURATION_TICKS;
    private static int comboTicksLeft = 0;
    private static int comboCount = 0;
    private static class_2960 currentTexture = TEX_KILL;

    public static void onChatMessage(class_2561 text) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        String ign = client.field_1724.method_5477().getString();
        if (ign == null || ign.isEmpty()) return;

        String msg = text.getString();
        if (msg == null) return;

        // Leading whitespace is ignored and the match is case-insensitive, so with the name
        // "Steve" the message "  steve ..." counts as a kill.
        if (startsWithIgnoreCase(msg.stripLeading(), ign)) {
            triggerKill();
        }
    }

    private static void triggerKill() {
        if (comboTicksLeft > 0) {
            comboCount++;
        } else {
            comboCount = 1;
        }
        comboTicksLeft = COMBO_WINDOW_TICKS;

        // Example: kills at ticks 0, 20 and 40 give counts 1, 2 and 3 and the textures kill, duo
        // and slaughter; any count above 3 keeps slaughter.
        currentTexture = switch (comboCount) {
            case 1 -> TEX_KILL;
            case 2 -> TEX_DUO;
            default -> TEX_SLAUGHTER;
        };
        popupTicksLeft = POPUP_DURATION_TICKS;
        popupTotalTicks = POPUP_DURATION_TICKS;
    }

    public static void tick() {
        if (popupTicksLeft > 0) popupTicksLeft--;
        if (comboTicksLeft > 0) comboTicksLeft--;
        // Once the window runs out the count drops to 0, so the next kill starts again at 1.
        if (comboTicksLeft == 0) comboCount = 0;
    }

    public static boolean shouldRender() {
        return popupTicksLeft > 0;
    }

    public static class_2960 getTexture() {
        return currentTexture;
    }

    /** Scale multiplier (0.85–1.1) for size pop animation: quick pop up then settle. */
    public static float getScaleMultiplier() {
        if (popupTicksLeft <= 0) return 1f;
        int elapsed = popupTotalTicks - popupTicksLeft;
        int popInTicks = 6;
        if (elapsed < popInTicks) {
            float t = elapsed / (float) popInTicks;
            // Right after a kill, elapsed is 0 and the result is 0.85; elapsed 3 gives about 1.069
            // and elapsed 5 about 1.099; from elapsed 6 on the result is 1.
            return 0.85f + 0.25f * easeOutCubic(t);
        }
        return 1f;
    }

    public static void reset() {
        popupTicksLeft = 0;
        popupTotalTicks = POPUP_DURATION_TICKS;
        comboTicksLeft = 0;
        comboCount = 0;
        currentTexture = TEX_KILL;
    }

    private static boolean startsWithIgnoreCase(String s, String prefix) {
        if (s.length() < prefix.length()) return false;
        return s.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    private static float easeOutCubic(float t) {
        float u = 1f - t;
        return 1f - u * u * u;
    }
}
