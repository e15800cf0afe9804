/*
 * Keeps the last locraw location reported in chat and reads the sidebar during a CVC game.
 * tryConsumeLocrawMessage parses a JSON chat message into five static strings, which isInCVC and
 * isInActiveCVCGame then test. getCVCScoreboardData runs only when those report an active game,
 * and then takes the objective time, alive counts and team from the sidebar lines. reset() clears
 * the strings back to empty.
 */
package starlight.bettercvc.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_8646;
import net.minecraft.class_9011;

public final class LocrawState {
    private LocrawState() {}

    private static String server = "";
    private static String gametype = "";
    private static String lobbyname = "";
    private static String mode = "";
    private static String map = "";

    public static boolean isOnHypixel() {
        return Utils.isOnHypixel();
    }

    public static boolean tryConsumeLocrawMessage(String message) {
        if (message == null)
            return false;

        message = message.trim();
        // Only a trimmed message shaped like a JSON object that opens with the server key is
        // parsed; anything else returns false at once and leaves the stored fields untouched.
        if (!message.startsWith("{\"server\"") || !message.endsWith("}"))
            return false;

        try {
            JsonObject obj = JsonParser.parseString(message).getAsJsonObject();

            // A missing key stores an empty string. If a later getAsString throws, the fields
            // already assigned keep their new values and the method returns false.
            server = obj.has("server") ? obj.get("server").getAsString() : "";
            gametype = obj.has("gametype") ? obj.get("gametype").getAsString() : "";
            lobbyname = obj.has("lobbyname") ? obj.get("lobbyname").getAsString() : "";
            mode = obj.has("mode") ? obj.get("mode").getAsString() : "";
            map = obj.has("map") ? obj.get("map").getAsString() : "";

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /** True only when player is in a CVC game (locraw says so). */
    public static boolean isInCVC() {
        // Empty gametype, as after reset(), gives false.
        return "MCGO".equalsIgnoreCase(gametype);
    }

    /**
     * True when locraw reports CVC and a non-blank mode.
     */
    public static boolean isInActiveCVCGame() {
        return isInCVC() && mode != null && !mode.isBlank();
    }

    public static String getServer() {
        return server;
    }

    public static String getGametype() {
        return gametype;
    }

    public static String getLobbyname() {
        return lobbyname;
    }

    public static String getMode() {
        return mode;
    }

    public static String getMap() {
        return map;
    }

    public static void reset() {
        server = "";
        gametype = "";
        lobbyname = "";
        mode = "";
        map = "";
    }

    // ----------------------------------------------------------
    // SCOREBOARD LINES (CVC SIDEBAR)
    // ----------------------------------------------------------
    private static List<String> getCVCScoreboardLines() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1687 == null)
            return List.of();

        class_269 scoreboard = client.field_1687.method_8428();
        class_266 objective = scoreboard.method_1189(class_8646.field_45157);
        if (objective == null)
            return List.of();

        Collection<class_9011> entries = scoreboard.method_1184(objective);
        List<String> lines = new ArrayList<>();

        // Entries are ordered by comp_2128 from highest to lowest and capped at 15. Each becomes
        // its comp_2129 text or a literal of comp_2127, is passed through class_268.method_1142
        // when it has a team, and is stripped by class_124.method_539.
        entries.stream()
                .sorted(Comparator.comparingInt(class_9011::comp_2128).reversed())
                .limit(15)
                .forEach(entry -> {
                    class_268 team = scoreboard.method_1153(entry.comp_2127());

                    class_2561 base = entry.comp_2129() != null ?
                            entry.comp_2129() :
                            class_2561.method_43470(entry.comp_2127());

                    class_2561 rendered =
                            team != null ? class_268.method_1142(team, base) : base;

                    String line = class_124.method_539(rendered.getString());
                    if (line != null && !line.isBlank())
                        lines.add(line.trim());
                });

        return lines;
    }

    public record CVCScoreboardData(
            String objectiveTime,
            int copsAlive,
            int crimsAlive,
            String team
    ) {}

    public static Optional<CVCScoreboardData> getCVCScoreboardData() {
        if (!isInActiveCVCGame())
            return Optional.empty();

        List<String> lines = getCVCScoreboardLines();

        String objectiveTime = "";
        // -1 marks a count not yet found; if either count is still -1 after the loop, no data is
        // returned.
        int copsAlive = -1;
        int crimsAlive = -1;
        String team = "";

        for (String raw : lines) {
            String line = raw.toLowerCase(Locale.ENGLISH);

            if (line.contains("objective:")) {
                // Takes the text after the first colon, so "Objective: 1:30" yields "1:30"; a
                // later matching line overwrites an earlier one.
                objectiveTime = raw.substring(raw.indexOf(":") + 1).trim();
            }

            if (line.contains("alive:")) {
                int value = extractInt(line);

                // A line naming crims, or the first alive line that names neither side, fills
                // crimsAlive; any other alive line fills copsAlive. Example: "Alive: 5" then
                // "Alive: 2" give crims 5 and cops 2.
                if (line.contains("crim") || (!line.contains("cop") && crimsAlive == -1))
                    crimsAlive = value;
                else
                    copsAlive = value;
            }

            if (line.startsWith("team:")) {
                team = raw.substring(raw.indexOf(":") + 1).trim();
            }
        }

        if (copsAlive == -1 || crimsAlive == -1)
            return Optional.empty();

        return Optional.of(new CVCScoreboardData(
                objectiveTime,
                copsAlive,
                crimsAlive,
                team
        ));
    }

    private static int extractInt(String line) {
        try {
            // All digits in the line are joined, so "a1b2" gives 12; a line with no digits, or a
            // number too large for an int, gives -1.
            return Integer.parseInt(line.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            return -1;
        }
    }
}
