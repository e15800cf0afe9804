// Stand-in for Minecraft's class_329 (InGameHud): draws the HUD elements of Fabric's registry in order, the vanilla
// ones as plain labelled draws, the sidebar (method_1757), the boss bar (method_70837), the titles (method_34004,
// method_34002, method_34003) and the chat. Mixins inject into these methods and redirect the sidebar's fill and text.
package net.minecraft;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.impl.launch.knot.Mixins;

public class class_329 {
    private static final String FILL = "Lnet/minecraft/class_332;method_25294(IIIII)V";
    private static final String TEXT = "Lnet/minecraft/class_332;method_51439(Lnet/minecraft/class_327;Lnet/minecraft/class_2561;IIIZ)V";
    private static final Map<String, int[]> LABELS = Map.of(
            "crosshair", new int[]{236, 131}, "hotbar", new int[]{149, 249}, "armor_bar", new int[]{149, 222},
            "health_bar", new int[]{149, 232}, "food_bar", new int[]{250, 232}, "air_bar", new int[]{250, 222},
            "mount_health", new int[]{250, 232}, "info_bar", new int[]{149, 243}, "experience_level", new int[]{236, 238},
            "boss_bar", new int[]{182, 12});

    public final class_338 chat = new class_338();
    private final class_310 client;
    private class_2561 title, subtitle;

    public class_329(class_310 client) {
        this.client = client;
    }

    public void render(class_332 context, class_9779 tickCounter) {
        HudElementRegistry.render(context, tickCounter);
    }

    /** What a vanilla element of the registry draws. */
    public void renderVanilla(class_2960 id, class_332 context, class_9779 tickCounter) {
        switch (id.path()) {
            case "boss_bar" -> method_70837(context, tickCounter);
            case "chat" -> chat.method_1805(context, 0, (int) client.field_1729.x, (int) client.field_1729.y, false);
            case "scoreboard" -> {
                class_266 objective = client.field_1687.method_8428().method_1189(class_8646.field_45157);
                if (objective != null) method_1757(context, objective);
            }
            // Titles are drawn unscaled and never fade, where the real HUD draws the title four
            // times and the subtitle twice as large and fades them.
            case "title_and_subtitle" -> {
                if (title != null) context.method_51439(client.field_1772, title, 240 - client.field_1772.method_1727(title.getString()) / 2, 100, 0xFFFFFFFF, true);
                if (subtitle != null) context.method_51439(client.field_1772, subtitle, 240 - client.field_1772.method_1727(subtitle.getString()) / 2, 120, 0xFFFFFFFF, true);
            }
            default -> label(context, id.path());
        }
    }

    /**
     * No score numbers are drawn and the background is one fill. The real sidebar writes each
     * score at the right, fills the title row separately and breaks ties in score by name.
     */
    public void method_1757(class_332 context, class_266 objective) {
        if (Mixins.atHead(this, "method_1757", context, objective)) return;
        List<class_9011> entries = objective.method_1117().method_1184(objective).stream()
                .filter(e -> !e.method_55385())
                .sorted(Comparator.comparingInt(class_9011::comp_2128).reversed())
                .limit(15).toList();
        class_327 font = client.field_1772;
        int width = font.method_1727(objective.method_1114().getString());
        for (class_9011 e : entries) width = Math.max(width, font.method_1727(e.method_55387().getString()));
        int right = context.method_51421() - 3;
        int left = right - width;
        int y = context.method_51443() / 2 - entries.size() * 9 / 2;
        sidebarFill(context, left - 2, y - 10, right + 2, y + entries.size() * 9, 0x66000000);
        sidebarText(context, font, objective.method_1114(), left + (width - font.method_1727(objective.method_1114().getString())) / 2, y - 9);
        for (class_9011 e : entries) {
            sidebarText(context, font, class_268.method_1142(objective.method_1117().method_1164(e.comp_2127()), e.method_55387()), left, y);
            y += 9;
        }
    }

    private void sidebarFill(class_332 context, int x1, int y1, int x2, int y2, int color) {
        Mixins.redirect(this, "method_1757", FILL, () -> context.method_25294(x1, y1, x2, y2, color), context, x1, y1, x2, y2, color);
    }

    private void sidebarText(class_332 context, class_327 font, class_2561 text, int x, int y) {
        Mixins.redirect(this, "method_1757", TEXT, () -> context.method_51439(font, text, x, y, 0xFFFFFFFF, false),
                context, font, text, x, y, 0xFFFFFFFF, false);
    }

    public void method_70837(class_332 context, class_9779 tickCounter) {
        if (Mixins.atHead(this, "method_70837", context, tickCounter)) return;
        label(context, "boss_bar");
    }

    public void method_34004(class_2561 title) {
        if (Mixins.atHead(this, "method_34004", title)) return;
        this.title = title;
    }

    public void method_34002(class_2561 subtitle) {
        if (Mixins.atHead(this, "method_34002", subtitle)) return;
        this.subtitle = subtitle;
    }

    public void method_34003() {
        if (Mixins.atHead(this, "method_34003")) return;
        title = null;
        subtitle = null;
    }

    private void label(class_332 context, String name) {
        int[] at = LABELS.get(name);
        context.method_51433(client.field_1772, name, at[0], at[1], 0xFFFFFFFF, true);
    }
}
