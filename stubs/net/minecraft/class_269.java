// Stand-in for Minecraft's class_269 (Scoreboard): the sidebar objective, its entries and teams.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_269 {
    private final Map<class_8646, class_266> slots = new HashMap<>();
    private final Map<class_266, List<class_9011>> entries = new HashMap<>();
    private final Map<String, class_268> teamsByMember = new HashMap<>();
    private final Map<String, class_268> teams = new HashMap<>();

    public class_266 method_1189(class_8646 slot) {
        return slots.get(slot);
    }

    public Collection<class_9011> method_1184(class_266 objective) {
        return entries.getOrDefault(objective, List.of());
    }

    public class_268 method_1164(String member) {
        return teamsByMember.get(member);
    }

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    /**
     * Teams here are made one per colour and named after it, so method_1153 finds a team only by
     * that colour's name.
     */
    public void addToTeam(String member, class_124 color) {
        teamsByMember.put(member, teams.computeIfAbsent(color.name(), n -> new class_268(color)));
    }

    /** Shows an objective with these lines, top first, in the slot; no lines and no title clear it. */
    public void setSidebar(String title, List<String> lines) {
        if (title.isEmpty() && lines.isEmpty()) {
            slots.remove(class_8646.field_45157);
            return;
        }
        class_266 objective = new class_266(this, class_2561.method_43470(title));
        List<class_9011> list = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            list.add(new class_9011("line" + i, lines.size() - i, class_2561.method_43470(lines.get(i))));
        }
        entries.put(objective, list);
        slots.put(class_8646.field_45157, objective);
    }
}
