/*
 * Updates shared game state from titles shown during an active CVC game. The cleaned title is
 * compared against fixed phrases and numeric timers. Matches reset or advance CvcTitleState,
 * KillPopupState and ArmorUpgradeState. Runs at the head of method_34004 beside
 * InGameHudTitleMixin's hook on the same method and never cancels it. Checks run in order, and
 * most branches return after acting. A numeric title falls through the later phrase checks but
 * cannot match any of them.
 */
package starlight.bettercvc.mixin;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import starlight.bettercvc.utils.ArmorUpgradeState;
import starlight.bettercvc.utils.CvcTitleState;
import starlight.bettercvc.utils.KillPopupState;
import starlight.bettercvc.utils.LocrawState;

@Mixin(class_329.class)
public abstract class InGameHudTitleTextMixin {

    @Inject(method = "method_34004", at = @At("HEAD"))
    private void bettercvc$onTitle(class_2561 title, CallbackInfo ci) {
        // Titles outside an active game, null titles, blank cleaned text and a null
        // client.field_1724 all stop processing before any state is touched.
        if (!LocrawState.isInActiveCVCGame()) return;
        if (title == null) return;

        String clean = class_124.method_539(title.getString());
        if (clean == null || clean.isBlank()) return;

        var client = class_310.method_1551();
        if (client.field_1724 == null) return;

        // ---------------------------------------------------------
        // "Go!" → reset bomb timer
        // ---------------------------------------------------------
        if (clean.equals("Go!") || clean.equals("GO!") || clean.equals("go!")) {
            // Reset puts the animation back to IDLE and clears the bomb flag, so a later 7 can
            // start the logo animation again.
            CvcTitleState.reset();
            return;
        }

        // ---------------------------------------------------------
        // Numeric title → timer
        // ---------------------------------------------------------
        if (clean.matches("\\d+") || clean.matches("\\d+:\\d{2}")) {
            int seconds = parseSeconds(clean);
            // parseSeconds yields -1 when the digits overflow int, e.g. "99999999999", so such
            // titles reach no timer logic.
            if (seconds >= 0) {
                CvcTitleState.onNewTimer(seconds);
            }
        }

        // ---------------------------------------------------------
        // Game over
        // ---------------------------------------------------------
        if (clean.equalsIgnoreCase("GAME OVER! YOU WON!")) {
            // Winning and losing clear kill-popup and armour state identically, and neither
            // touches CvcTitleState or the bomb flag.
            KillPopupState.reset();
            ArmorUpgradeState.reset();
            return;
        }
        if (clean.equalsIgnoreCase("GAME OVER! YOU LOST!")) {
            KillPopupState.reset();
            ArmorUpgradeState.reset();
            return;
        }

        // ---------------------------------------------------------
        // Bomb planted
        // ---------------------------------------------------------
        if (clean.equalsIgnoreCase("Bomb Planted!")) {
            CvcTitleState.onBombPlanted();
            return;
        }

        // ---------------------------------------------------------
        // Bomb defused
        // ---------------------------------------------------------
        if (clean.equalsIgnoreCase("Bomb Defused!")) {
            // A defuse is recognised only to end processing. It changes no state, so the planted
            // flag stays set until CvcTitleState.reset runs on a "Go!" title.
            return;
        }

        // ---------------------------------------------------------
        // YOU DIED → reset armour
        // ---------------------------------------------------------
        if (clean.equalsIgnoreCase("YOU DIED!")) {
            // Only armour is cleared on death. Kill-popup and title state carry on.
            ArmorUpgradeState.reset();
            return;
        }

        // ---------------------------------------------------------
        // TEAM SWAP → reset armour
        // ---------------------------------------------------------
        if (clean.equalsIgnoreCase("Teams swapped!") || clean.equalsIgnoreCase("Teams Swapped!")) {
            ArmorUpgradeState.reset();
            return;
        }
    }

    // ---------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------

    private static boolean isNumericTitle(String t) {
        return t.matches("\\d+") || t.matches("\\d+:\\d{2}");
    }

    /**
     * For m:ss, splits on the colon and multiplies the minutes by 60. Any parse failure, including
     * int overflow or a missing part, returns -1 instead of throwing.
     */
    private static int parseSeconds(String t) {
        try {
            if (t.contains(":")) {
                String[] p = t.split(":");
                return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
            }
            return Integer.parseInt(t);
        } catch (Exception e) {
            return -1;
        }
    }
}
