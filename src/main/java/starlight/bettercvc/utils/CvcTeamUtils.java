package starlight.bettercvc.utils;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_268;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_742;

import starlight.bettercvc.hud.SidebarCapture;

/**
 * CVC-specific team logic (Cops / Crims),
 * based on the sidebar and scoreboard team colors.
 */
public final class CvcTeamUtils {

    private CvcTeamUtils() {}

    public enum CvcTeam {
        COPS,
        CRIMS,
        DEAD,
        UNASSIGNED,
        UNKNOWN
    }

    /**
     * Extract the player's faction from a sidebar line of the form:
     * "Team: <name> - Crims"
     *
     * SidebarCapture already strips all formatting and gives you plain text.
     */
    public static String getMyTeamFromSidebar() {
        List<String> lines = SidebarCapture.getLines();

        for (String raw : lines) {
            if (raw == null) continue;

            // Mixin already stripped formatting, so we only run a second safety pass
            String clean = class_124.method_539(raw);
            if (clean == null) continue;

            // Fixed locale so the "team:" prefix match does not depend on the user's default
            // locale.
            String lower = clean.toLowerCase(Locale.ENGLISH);
            if (!lower.startsWith("team:")) continue;

            int colon = clean.indexOf(':');
            if (colon == -1) continue;

            String afterColon = clean.substring(colon + 1).trim();
            // The split is at the first dash after the colon, so "Team: Red - Crims" gives
            // "Crims".
            int dash = afterColon.indexOf('-');
            if (dash == -1) continue;

            String faction = afterColon.substring(dash + 1).trim();
            // A line with nothing after the dash is skipped and the search goes on. If no line
            // matches, the result is null.
            if (!faction.isEmpty()) {
                return faction; // already clean
            }
        }

        return null;
    }

    /**
     * Determine which CVC team a player belongs to using their
     * Minecraft scoreboard team color.
     */
    public static CvcTeam getTeamForPlayer(class_742 player) {
        var client = class_310.method_1551();
        var handler = client.method_1562();
        // Any missing link (no handler, entry, team or color) gives UNKNOWN instead of throwing.
        if (handler == null) return CvcTeam.UNKNOWN;

        class_640 entry = handler.method_2871(player.method_5667());
        if (entry == null) return CvcTeam.UNKNOWN;

        class_268 sbTeam = entry.method_2955();
        if (sbTeam == null) return CvcTeam.UNKNOWN;

        class_124 color = sbTeam.method_1202();
        if (color == null) return CvcTeam.UNKNOWN;

        return switch (color) {
            case field_1062 -> CvcTeam.COPS;
            case field_1079 -> CvcTeam.CRIMS;
            case field_1080 -> CvcTeam.DEAD;
            case field_1063 -> CvcTeam.UNASSIGNED;
            default -> CvcTeam.UNKNOWN;
        };
    }

    /**
     * A CVC team is considered "eliminated" if:
     *  - There exists at least one player with team color DEAD
     *  - AND NO player has the team color of that faction
     */
    public static boolean isTeamEliminated(CvcTeam team) {
        // Only COPS and CRIMS can be eliminated; DEAD, UNASSIGNED and UNKNOWN always give false.
        if (team != CvcTeam.COPS && team != CvcTeam.CRIMS) return false;

        var client = class_310.method_1551();
        var handler = client.method_1562();
        // With no handler there is no player list, so the team is reported as not eliminated.
        if (handler == null) return false;

        boolean sawDeadPlayer = false;

        // Entries with no team or no color are ignored: they neither keep the faction alive nor
        // count as dead. An empty list gives false.
        for (class_640 entry : handler.method_2880()) {
            class_268 sbTeam = entry.method_2955();
            if (sbTeam == null) continue;

            class_124 color = sbTeam.method_1202();
            if (color == null) continue;

            // This mapping must stay identical to the switch in getTeamForPlayer, or the two
            // methods will classify the same player differently.
            CvcTeam entryTeam = switch (color) {
                case field_1062 -> CvcTeam.COPS;
                case field_1079 -> CvcTeam.CRIMS;
                case field_1080 -> CvcTeam.DEAD;
                case field_1063 -> CvcTeam.UNASSIGNED;
                default -> CvcTeam.UNKNOWN;
            };

            // If we find *your* faction, cannot be eliminated
            if (entryTeam == team) return false;

            // Track whether someone is classed as dead
            if (entryTeam == CvcTeam.DEAD) {
                sawDeadPlayer = true;
            }
        }

        // Eliminated only if no member of the faction was found
        // and at least one dead player exists
        return sawDeadPlayer;
    }
}
