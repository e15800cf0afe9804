/*
 * Draws a centered box near the top of the screen with the sidebar's objective label and timer,
 * and a team-specific hint line below it, but only while LocrawState reports an active game. The
 * timer comes from the lines SidebarCapture last stored; if no objective line is found, a
 * placeholder "Objective:" with "--:--" is shown. parseSeconds turns the timer into a second count
 * that drives the blinking, and CvcTitleState's bomb flag picks the hint for both teams. For
 * CRIMS, crimHasBombItem also scans the inventory to choose between two hints.
 */
package starlight.bettercvc.hud;

import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import starlight.bettercvc.utils.CvcTeamUtils;
import starlight.bettercvc.utils.CvcTitleState;
import starlight.bettercvc.utils.LocrawState;

public final class ObjectiveHud implements HudElement {

    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        if (!LocrawState.isInActiveCVCGame()) return;

        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null || client.field_1772 == null) return;

        // The placeholder uses seconds -1, so the blink branch below never fires while no timer is
        // known.
        ObjectiveParts parts = getObjectiveParts();
        if (parts == null) {
            parts = new ObjectiveParts("Objective:", "--:--", -1);
        }

        String prefix = parts.prefix;
        String time = parts.time;

        // The prefix width includes its trailing space so the time can be drawn right after it;
        // for example prefixW 55 and timeW 25 give boxW 55 + 25 + 16 = 96.
        int prefixW = client.field_1772.method_1727(prefix + " ");
        int timeW = client.field_1772.method_1727(time);

        int padX = 8;
        int padY = 4;
        int boxH = 18;

        int boxW = prefixW + timeW + padX * 2;

        int screenW = client.method_22683().method_4486();

        // Integer division centers the box, so screenW 427 and boxW 96 give x = 165.
        int x = (screenW - boxW) / 2;
        int y = 4;

        context.method_25294(x, y, x + boxW, y + boxH, 0xAA000000);

        context.method_25303(client.field_1772, prefix + " ", x + padX, y + padY, 0xFFFFFFFF);

        // Blink the timer red during the last 30 seconds
        int timeColor = 0xFFFFFFFF;
        if (parts.seconds >= 0 && parts.seconds < 30) {
            // Odd seconds are red and even ones white, so the color flips each second as the timer
            // counts down: 29 is red, 28 white; the -1 unparsed case fails the >= 0 check.
            timeColor = (parts.seconds % 2 == 1) ? 0xFFFF5555 : 0xFFFFFFFF;
        }

        context.method_25303(client.field_1772, time, x + padX + prefixW, y + padY, timeColor);

        // Second line (bomb objectives)

        CvcTeamUtils.CvcTeam team = CvcTeamUtils.getTeamForPlayer(client.field_1724);
        // A team other than COPS or CRIMS leaves this null, so no second line is drawn.
        String objectiveText = null;

        if (team == CvcTeamUtils.CvcTeam.COPS) {
            objectiveText = CvcTitleState.isBombPlanted() ? "Defuse the Bomb!" : "Defend Bomb Sites!";
        } else if (team == CvcTeamUtils.CvcTeam.CRIMS) {
            if (CvcTitleState.isBombPlanted()) {
                objectiveText = "Defend the Bomb!";
            } else if (crimHasBombItem(client)) {
                objectiveText = "Plant the Bomb!";
            } else {
                objectiveText = "Attack the Objective!";
            }
        }

        if (objectiveText != null) {
            int textW = client.field_1772.method_1727(objectiveText);
            int textX = (screenW - textW) / 2;
            // The hint sits 4 pixels below the box and is centered on its own width, not the
            // box's.
            int textY = y + boxH + 4;

            context.method_25303(client.field_1772, objectiveText, textX, textY, 0xFFFFFFFF);
        }
    }

    /**
     * Returns the first line whose cleaned text starts with "objective" in any case and contains a
     * colon; splitting on the first colon only keeps a timer whole, so "Objective: 2:15" gives
     * prefix "Objective:" and time "2:15".
     */
    private static ObjectiveParts getObjectiveParts() {
        List<String> lines = SidebarCapture.getLines();
        for (String raw : lines) {
            if (raw == null) continue;
            String clean = class_124.method_539(raw);
            if (clean == null) continue;

            String lower = clean.toLowerCase(Locale.ENGLISH);
            if (lower.startsWith("objective") && clean.contains(":")) {

                String[] split = clean.split(":", 2);
                if (split.length < 2) return null;

                String prefix = split[0].trim() + ":";
                String time = split[1].trim();

                int seconds = parseSeconds(time);
                return new ObjectiveParts(prefix, time, seconds);
            }
        }
        return null;
    }

    /**
     * Only "m:ss" form parses: "2:15" gives 2 * 60 + 15 = 135, while "--:--" throws on parsing and
     * "1:02:03" has three parts, both giving -1.
     */
    private static int parseSeconds(String time) {
        try {
            String[] parts = time.split(":");
            if (parts.length != 2) return -1;
            int minutes = Integer.parseInt(parts[0]);
            int seconds = Integer.parseInt(parts[1]);
            return minutes * 60 + seconds;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * True as soon as any non-empty slot holds either of the two listed items.
     */
    private static boolean crimHasBombItem(class_310 client) {
        class_1661 inv = client.field_1724.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960()
                    && (stack.method_31574(class_1802.field_8155) || stack.method_31574(class_1802.field_8463))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A seconds value of -1 means the time text could not be parsed.
     */
    private record ObjectiveParts(String prefix, String time, int seconds) {}
}
