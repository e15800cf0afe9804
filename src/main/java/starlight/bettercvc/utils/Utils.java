/*
 * Reads client state to decide whether the client is on Hypixel, whether the sidebar shows a CVC
 * game, and which side the player is on. getSidebarLinesStripped builds the sidebar text with the
 * title first. The checks are layered: isInCVC needs isOnHypixel, isInActiveCVCGame needs isInCVC,
 * and getPlayerRole needs isInActiveCVCGame plus CvcTeamUtils. Each check rebuilds the sidebar
 * lines instead of caching them.
 */
package starlight.bettercvc.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_642;
import net.minecraft.class_8646;
import net.minecraft.class_9011;

public final class Utils {
    private Utils() {}

    // ----------------------------------------------------------
    // SERVER CHECK
    // ----------------------------------------------------------
    public static boolean isOnHypixel() {
        class_310 client = class_310.method_1551();
        // Without client.field_1724 there is nothing to test, so the result is false.
        if (client == null || client.field_1724 == null)
            return false;

        class_642 server = client.method_1558();

        String address = server != null ?
                server.field_3761.toLowerCase(Locale.ENGLISH) :
                "";

        String brand = client.field_1724.field_3944 != null ?
                client.field_1724.field_3944.method_52790() :
                "";

        // The address test ignores case because the address was lowercased, while the brand test
        // matches only the exact capitalisation "Hypixel".
        return address.contains("hypixel.net")
                || address.contains("hypixel.io")
                || (brand != null && brand.contains("Hypixel"));
    }

    // ----------------------------------------------------------
    // SCOREBOARD LINES (STRIPPED, IN ORDER)
    // ----------------------------------------------------------
    public static List<String> getSidebarLinesStripped() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1687 == null)
            return List.of();

        class_269 scoreboard = client.field_1687.method_8428();
        class_266 objective = scoreboard.method_1189(class_8646.field_45157);
        if (objective == null)
            return List.of();

        Collection<class_9011> entries = scoreboard.method_1184(objective);
        List<String> lines = new ArrayList<>();

        // Entries are ordered by comp_2128 from highest to lowest and capped at 15 before
        // formatting, so the list keeps that top-down order.
        entries.stream()
                .sorted(Comparator.comparingInt(class_9011::comp_2128).reversed())
                .limit(15)
                .forEach(entry -> {
                    class_268 team = scoreboard.method_1153(entry.comp_2127());

                    class_2561 baseName = entry.comp_2129() != null ?
                            entry.comp_2129() :
                            class_2561.method_43470(entry.comp_2127());

                    class_2561 rendered = team != null ?
                            class_268.method_1142(team, baseName) :
                            baseName;

                    String line = class_124.method_539(rendered.getString());
                    if (line != null && !line.isBlank())
                        lines.add(line.trim());
                });

        // The objective's method_1114 text goes in front, so index 0 is the title when it is
        // non-blank and otherwise the first entry line.
        String title = class_124.method_539(objective.method_1114().getString());

        if (title != null && !title.isBlank())
            lines.add(0, title.trim());

        return lines;
    }

    // ----------------------------------------------------------
    // CVC DETECTION BASED ON SCOREBOARD
    // ----------------------------------------------------------
    public static boolean isInCVC() {
        if (!isOnHypixel())
            return false;

        List<String> lines = getSidebarLinesStripped();
        if (lines.isEmpty())
            return false;

        // Check title
        String title = lines.get(0).toUpperCase(Locale.ENGLISH);
        // Index 0 is tested here even when it is an entry line rather than a title, which happens
        // when the title is blank.
        if (title.contains("COPS AND CRIMS") || title.equals("CVC"))
            return true;

        // Fallback: check anywhere
        for (String line : lines) {
            String l = line.toLowerCase(Locale.ENGLISH);
            // Any line containing cop, crims or criminal counts, so a line such as "Cops Alive: 4"
            // on its own makes this true.
            if (l.contains("cops") ||
                    l.contains("crims") ||
                    l.contains("criminal") ||
                    l.contains("cop"))
                return true;
        }
        return false;
    }

    // ----------------------------------------------------------
    // STRICT CHECK FOR ACTIVE GAME
    // Requires ALL: Objective, Alive, Team
    // ----------------------------------------------------------
    public static boolean isInActiveCVCGame() {

        if (!isInCVC())
            return false;

        // The lines are built again here after isInCVC built them. The three keywords may appear
        // on any line, title included, and in any order.
        List<String> lines = getSidebarLinesStripped();

        boolean hasObjective = false;
        boolean hasAlive = false;
        boolean hasTeam = false;

        for (String raw : lines) {
            if (raw == null) continue;

            String line = raw.toLowerCase(Locale.ENGLISH);

            if (line.contains("objective:"))
                hasObjective = true;

            if (line.contains("alive:"))
                hasAlive = true;

            // Any line containing "team:" counts, not only a line that begins with it.
            if (line.contains("team:"))
                hasTeam = true;
        }

        return hasObjective && hasAlive && hasTeam;
    }

    // ----------------------------------------------------------
    // ROLE DETECTION VIA SIDEBAR TEAM LINE
    // ----------------------------------------------------------
    public enum CVCRole {
        COP,
        CRIMINAL,
        SPECTATOR,
        UNKNOWN
    }

    public static CVCRole getPlayerRole() {
        if (!isInActiveCVCGame())
            return CVCRole.UNKNOWN;

        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null)
            return CVCRole.UNKNOWN;

        // A null team string gives UNKNOWN. Otherwise the string is lowercased and tested in the
        // order cop, crim, spectator, so a string containing both cop and crim yields COP.
        String self = CvcTeamUtils.getMyTeamFromSidebar();
        if (self == null)
            return CVCRole.UNKNOWN;

        self = self.toLowerCase(Locale.ENGLISH);

        if (self.contains("cop")) return CVCRole.COP;
        if (self.contains("crim")) return CVCRole.CRIMINAL;
        if (self.contains("spectator")) return CVCRole.SPECTATOR;

        return CVCRole.UNKNOWN;
    }

    // ----------------------------------------------------------
    // DEBUG PRINT
    // ----------------------------------------------------------
    public static void debugPrintSidebar() {
        // Prints to standard output, between separator lines, exactly the list
        // getSidebarLinesStripped returns, title first.
        List<String> lines = getSidebarLinesStripped();
        System.out.println("----- SIDEBAR -----");
        for (String s : lines)
            System.out.println(s);
        System.out.println("-------------------");
    }
}
