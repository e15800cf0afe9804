/*
 * Each render call refreshes a persistent UUID-keyed roster from the tab list and reads team win
 * counts from a scoreboard objective. It then draws the local player's side to the left of a
 * centered timer-sized box and the enemy side to the right. Heads grow outward from the box, with
 * a colored underline and a wins label centered beneath each row. The roster, a per-UUID
 * head-stack cache and the wasInRound flag are instance fields that carry over between frames, and
 * nothing is drawn until the local player has a known side.
 */
package starlight.bettercvc.hud;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_10799;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_8646;
import net.minecraft.class_9296;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

import starlight.bettercvc.BetterCVC;
import starlight.bettercvc.utils.LocrawState;
import starlight.bettercvc.utils.ObjectiveTimerState;

/**
 * Renders team-head rosters on both sides of the objective timer during CvC rounds.
 *
 * Teams are taken from the scoreboard team colors in the tab list; members missing
 * from the tab list are shown as dead.
 *
 * The roster is cleared when the objective timer reaches 0 or when the round is left.
 */
public final class CvcTeamHeadsHud implements HudElement {
    /**
     * Only feeds headPx = round(16 * 1.25) = 20, the slot size used for spacing, vertical
     * centering, the hover box and the dead icon.
     */
    private static final float HEAD_SCALE = 1.25f;
    private static final int HEAD_GAP_PX = 2;
    private static final int OUTER_MARGIN_PX = 10;
    private static final int TIMER_GAP_PX = 10;

    /**
     * With headPx 20, baseY = 4 + (18 - 20) / 2 = 3, so heads start one pixel above the timer
     * box's top.
     */
    private static final int TIMER_Y = 4;
    private static final int TIMER_H = 18;

    /**
     * Heads past the tenth in sorted order are not drawn, so dead and unassigned players are
     * dropped first.
     */
    private static final int MAX_PER_SIDE = 10;

    private static final class_2960 DEAD_ICON =
            class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/dead.png");

    /**
     * Members stay UNKNOWN until a cops or crims color is seen, and UNKNOWN members are never
     * drawn.
     */
    private enum Side { COPS, CRIMS, UNKNOWN }
    /**
     * Declaration order mirrors the sort rank used in getSortedMembers.
     */
    private enum Status { ALIVE, DEAD, UNASSIGNED }
    /**
     * side survives later dead or unassigned colors, so a dead player keeps their place in their
     * team's row.
     */
    private static final class Member {
        final UUID id;
        GameProfile profile;
        Side side = Side.UNKNOWN;
        Status status = Status.ALIVE;

        Member(UUID id, GameProfile profile) {
            this.id = id;
            this.profile = profile;
        }
    }

    private static final class TeamWins {
        int cops;
        int crims;
    }

    /**
     * Never cleared, so it holds one stack for each distinct UUID seen for the life of this
     * element.
     */
    private final Map<UUID, class_1799> headCache = new HashMap<>();
    /**
     * Insertion order is first-seen order, which becomes the tie-breaker because List.sort is
     * stable.
     */
    private final LinkedHashMap<UUID, Member> roster = new LinkedHashMap<>();

    /**
     * Remembers the previous frame so that leaving a round clears the roster once.
     */
    private boolean wasInRound = false;

    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        var client = class_310.method_1551();
        if (client.field_1724 == null) return;

        boolean inRound = LocrawState.isInActiveCVCGame();
        if (!inRound) {
            if (wasInRound) {
                roster.clear();
            }
            wasInRound = false;
            return;
        }

        wasInRound = true;

        var handler = client.method_1562();
        // wasInRound is already set, so a missing handler does not cause a roster clear on the
        // next frame.
        if (handler == null) return;

        updateRoster(handler);

        TeamWins wins = getTeamWins(client);

        // Nothing is drawn until the local player appears with a cops or crims color.
        Member me = roster.get(client.field_1724.method_5667());
        if (me == null || me.side == Side.UNKNOWN) return;

        Side enemySide =
                (me.side == Side.COPS) ? Side.CRIMS : Side.COPS;

        List<Member> leftTeam = getSortedMembers(me.side);
        List<Member> rightTeam = getSortedMembers(enemySide);

        int screenW = context.method_51421();
        int headPx = Math.round(16 * HEAD_SCALE);
        int baseY = TIMER_Y + (TIMER_H - headPx) / 2;

        // Example: screenW 480 and a 90 px box give timerLeft 195, timerRight 285, anchors 185 and
        // 295, and 175 px available on each side.
        int timerW = computeObjectiveBoxWidth(client);
        int centerX = screenW / 2;
        int timerLeft = centerX - timerW / 2;
        int timerRight = centerX + timerW / 2;

        int leftAnchor = timerLeft - TIMER_GAP_PX;
        int rightAnchor = timerRight + TIMER_GAP_PX;

        int leftAvailable = leftAnchor - OUTER_MARGIN_PX;
        int rightAvailable = screenW - OUTER_MARGIN_PX - rightAnchor;

        // In that example, 10 heads need 220 px but only 175 are available, so the step becomes
        // max(21, 17) = 21.
        int leftStep = computeStepPx(headPx, leftAvailable, MAX_PER_SIDE);
        int rightStep = computeStepPx(headPx, rightAvailable, MAX_PER_SIDE);

        for (int i = 0; i < Math.min(leftTeam.size(), MAX_PER_SIDE); i++) {
            Member m = leftTeam.get(i);
            // The first head's right edge touches leftAnchor and each later head moves left by one
            // step; with step 21, i = 0 gives x = 165 and i = 1 gives 144.
            int x = leftAnchor - headPx - i * leftStep;
            renderHead(context, m.profile, x, baseY, headPx, m.status);
        }

        // The underline sits 4 px below the heads, and the label sits 4 px below the underline.
        int leftLineY = baseY + headPx + 4;

        // Spans exactly the drawn heads: with 3 heads and step 22, it runs from 119 to 185.
        drawTeamLine(
                context,
                leftAnchor - (Math.min(leftTeam.size(), MAX_PER_SIDE) * leftStep),
                leftAnchor,
                leftLineY,
                me.side == Side.COPS ? 0xFF2AA6FF : 0xFFFF5555
        );

        // Labels fall back to 0 wins when getTeamWins returns null.
        int leftWins = wins == null ? 0 : me.side == Side.COPS ? wins.cops : wins.crims;
        drawTeamLabel(
                context,
                client,
                (me.side == Side.COPS ? "COPS: " : "CRIMS: ") + leftWins + " Wins",
                leftAnchor - (Math.min(leftTeam.size(), MAX_PER_SIDE) * leftStep) / 2,
                leftLineY + 4,
                me.side == Side.COPS ? 0xFF2AA6FF : 0xFFFF5555
        );

        for (int i = 0; i < Math.min(rightTeam.size(), MAX_PER_SIDE); i++) {
            Member m = rightTeam.get(i);
            // Mirrors the left row, starting at rightAnchor and growing rightward.
            int x = rightAnchor + i * rightStep;
            renderHead(context, m.profile, x, baseY, headPx, m.status);
        }

        int rightLineY = baseY + headPx + 4;

        drawTeamLine(
                context,
                rightAnchor,
                rightAnchor + (Math.min(rightTeam.size(), MAX_PER_SIDE) * rightStep),
                rightLineY,
                enemySide == Side.COPS ? 0xFF2AA6FF : 0xFFFF5555
        );

        int rightWins = wins == null ? 0 : enemySide == Side.COPS ? wins.cops : wins.crims;
        drawTeamLabel(
                context,
                client,
                (enemySide == Side.COPS ? "COPS: " : "CRIMS: ") + rightWins + " Wins",
                rightAnchor + (Math.min(rightTeam.size(), MAX_PER_SIDE) * rightStep) / 2,
                rightLineY + 4,
                enemySide == Side.COPS ? 0xFF2AA6FF : 0xFFFF5555
        );
    }

    /**
     * Reapplies the current scoreboard color snapshot into the tracked roster.
     *
     * Color/status rules:
     * - cops team color => team COPS, ALIVE.
     * - crims team color => team CRIMS, ALIVE.
     * - dead color => DEAD.
     * - unassigned color => UNASSIGNED.
     * - Missing from tab list => DEAD.
     * - Objective timer at 0 => roster cleared.
     */
    private void updateRoster(class_634 handler) {
        // Collects every UUID present this frame so that absent members can be marked dead
        // afterwards.
        Set<UUID> seen = new HashSet<>();

        for (class_640 entry : handler.method_2880()) {
            GameProfile profile = entry.method_2966();
            // Entries without a profile are skipped and are not marked as seen.
            if (profile == null) continue;

            UUID id = profile.id();
            seen.add(id);

            // New players are added once; existing ones get the fresh profile on the next line.
            Member m = roster.computeIfAbsent(id, k -> new Member(id, profile));
            m.profile = profile;

            // A null color (no team) or any color not checked below leaves side and status
            // unchanged.
            class_124 color = getScoreboardColor(entry);

            if (color == class_124.field_1062) {
                m.side = Side.COPS;
                m.status = Status.ALIVE;
                continue;
            }

            if (color == class_124.field_1079) {
                m.side = Side.CRIMS;
                m.status = Status.ALIVE;
                continue;
            }

            // Changes only the status, keeping the last known side.
            if (color == class_124.field_1080) {
                m.status = Status.DEAD;
                continue;
            }

            if (color == class_124.field_1063) {
                m.status = Status.UNASSIGNED;
            }
        }

        // Both conditions must hold, so with no timer the roster is kept.
        boolean roundEnded =
                ObjectiveTimerState.hasTimer()
                        && ObjectiveTimerState.getSecondsRemaining() == 0;

        // Because render calls this every frame, while the timer reads 0 the roster is refilled
        // and cleared on each frame, so the local player lookup fails and no heads are drawn.
        if (roundEnded) {
            // round over: the next round starts with an empty roster
            roster.clear();
            return;
        }

        // Players who drop out of the tab list keep their side but are shown as dead.
        for (Member m : roster.values()) {
            if (!seen.contains(m.id)) {
                m.status = Status.DEAD;
            }
        }
    }

    private class_124 getScoreboardColor(class_640 entry) {
        class_268 team = entry.method_2955();
        return team == null ? null : team.method_1202();
    }

    /**
     * Stable sort: ALIVE first, then DEAD, then UNASSIGNED, with first-seen order kept inside each
     * group.
     */
    private List<Member> getSortedMembers(Side side) {
        List<Member> list = new ArrayList<>();

        for (Member m : roster.values()) {
            if (m.side == side) {
                list.add(m);
            }
        }

        list.sort(Comparator.comparingInt(m -> switch (m.status) {
            case ALIVE -> 0;
            case DEAD -> 1;
            case UNASSIGNED -> 2;
        }));

        return list;
    }

    /**
     * Uses the ideal head-plus-gap step when all maxHeads fit. Otherwise it spreads the heads
     * evenly but never closer than headPx + 1, so a crowded row can run past the outer margin.
     */
    private int computeStepPx(int headPx, int availablePx, int maxHeads) {
        int ideal = headPx + HEAD_GAP_PX;
        int needed = ideal * maxHeads;

        if (needed <= availablePx) return ideal;

        int minStep = headPx + 1;
        return Math.max(minStep, availablePx / maxHeads);
    }

    /**
     * Measures the fixed placeholder "Objective: --:--" plus 8 px padding on each side, so the box
     * width and head positions stay constant whatever the timer shows.
     */
    private int computeObjectiveBoxWidth(class_310 client) {
        int padX = 8;
        String prefix = "Objective:";
        String time = "--:--";
        return client.field_1772.method_1727(prefix + " " + time) + padX * 2;
    }

    /**
     * Draws the cached head stack and overlays the dead icon for DEAD members. When the cursor is
     * over the head, it shows the player's name as a tooltip at the cursor.
     */
    private void renderHead(class_332 context, GameProfile profile, int x, int y, int headPx, Status status) {
        class_1799 head = getHead(profile);

        class_310 client = class_310.method_1551();

        context.method_51427(head, x, y);

        // Draw dead icon texture
        if (status == Status.DEAD) {
            drawDeadIcon(context, x, y, headPx);
        }

        // Converts the raw cursor position into GUI space by multiplying by the ratio of the two
        // window sizes from method_22683; a ratio of 480/1920 maps 960 to 240.
        double mouseX = client.field_1729.method_1603()
                * client.method_22683().method_4486()
                / client.method_22683().method_4480();
        double mouseY = client.field_1729.method_1604()
                * client.method_22683().method_4502()
                / client.method_22683().method_4507();

        // Edges are inclusive, so the hover box spans headPx + 1 pixels in each direction.
        if (isMouseOver((int) mouseX, (int) mouseY, x, y, headPx)) {
            context.method_51438(client.field_1772, class_2561.method_43470(profile.name()), (int) mouseX, (int) mouseY);
        }
    }

    private void drawDeadIcon(class_332 context, int headX, int headY, int headPx) {
        int iconSize = 8;
        // With headPx 20, the 8x8 icon lands at headX + 4, headY + 4.
        int iconX = headX + (headPx - iconSize) / 2 - 2;
        int iconY = headY - iconSize - 2 + 14;

        context.method_25290(
                class_10799.field_56883,
                DEAD_ICON,
                iconX,
                iconY,
                0.0f, 0.0f,
                iconSize, iconSize,   // draw size
                iconSize, iconSize    // texture size
        );
    }

    private void drawTeamLine(class_332 ctx, int x1, int x2, int y, int color) {
        // Fills a 2 px tall bar from x1 to x2.
        ctx.method_25294(x1, y, x2, y + 2, color);
    }

    private void drawTeamLabel(class_332 ctx, class_310 client, String text, int centerX, int y, int color) {
        int w = client.field_1772.method_1727(text);
        // Shifting by half the measured width centers the text on centerX.
        ctx.method_25303(client.field_1772, text, centerX - w / 2, y, color);
    }

    private class_1799 getHead(GameProfile profile) {
        // Builds one stack per UUID, with a component set from that UUID; later profile updates
        // for the same UUID do not change the cached stack.
        return headCache.computeIfAbsent(profile.id(), id -> {
            class_1799 stack = new class_1799(class_1802.field_8575);
            stack.method_57379(class_9334.field_49617, class_9296.method_73312(id));
            return stack;
        });
    }

    private boolean isMouseOver(int mouseX, int mouseY, int x, int y, int size) {
        return mouseX >= x && mouseX <= x + size && mouseY >= y && mouseY <= y + size;
    }

    /**
     * Reads the text of objective.method_1114() for the objective in display slot
     * class_8646.field_45157. Every whitespace-separated token that parses as an int is kept, and
     * the first two are taken as cops then crims. For example, "Cops 3 - 5 Crims" yields 3 and 5,
     * while fewer than two numbers returns null.
     */
    private TeamWins getTeamWins(class_310 client) {
        if (client.field_1687 == null) return null;

        class_269 scoreboard = client.field_1687.method_8428();
        class_266 objective =
                scoreboard.method_1189(class_8646.field_45157);

        if (objective == null) return null;

        String raw = objective.method_1114().getString();
        String clean = class_124.method_539(raw);
        if (clean == null) return null;

        String[] tokens = clean.split("\\s+");
        List<Integer> numbers = new ArrayList<>();

        for (String t : tokens) {
            try {
                // Tokens with attached punctuation, such as "3:", fail to parse and are skipped.
                numbers.add(Integer.parseInt(t));
            } catch (NumberFormatException ignored) {}
        }

        if (numbers.size() < 2) return null;

        TeamWins wins = new TeamWins();
        wins.cops = numbers.get(0);
        wins.crims = numbers.get(1);

        return wins;
    }

}
