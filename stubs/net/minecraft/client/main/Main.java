// Stand-in for Minecraft's client main: prints the mod's controls, then plays the game and the server from one
// command a line on standard input, printing what the game shows (see the README for the commands).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.azureaaron.hmapi.network.HypixelNetworking;
import net.azureaaron.hmapi.network.packet.v1.s2c.LocationUpdateS2CPacket;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_742;
import net.minecraft.class_746;

public final class Main {
    private Main() {}

    /**
     * Unlike Minecraft's client main, which parses launch options and opens the game window, this
     * main ignores its arguments and plays the game from commands read one per line on standard
     * input, printing what the game would show.
     */
    public static void main(String[] args) throws Exception {
        class_310 mc = class_310.method_1551();
        for (class_304 key : KeyBindingHelper.CONTROLS) {
            String ns = key.category.id().namespace();
            System.out.printf("key %s \"%s\" %c, category %s \"%s\"%n", key.translationKey, translate(ns, key.translationKey),
                    key.code, key.category.id(), translate(ns, "key.category." + ns + "." + key.category.id().path()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                run(mc, line.split(" +"), line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "");
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static void run(class_310 mc, String[] a, String rest) throws Exception {
        class_746 p = mc.field_1724;
        switch (a[0]) {
            case "connect" -> mc.connect(a[1], a[2], a.length > 3 ? a[3] : "vanilla");
            case "disconnect" -> mc.disconnect();
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) mc.tick();
            }
            case "chat" -> mc.method_1562().onGameMessage(rest);
            case "title" -> mc.field_1705.method_34004(class_2561.method_43470(rest));
            case "subtitle" -> mc.field_1705.method_34002(class_2561.method_43470(rest));
            case "cleartitle" -> mc.field_1705.method_34003();
            case "sidebar" -> {
                List<String> parts = Arrays.asList(rest.split("\\|", -1));
                mc.field_1687.method_8428().setSidebar(parts.get(0), parts.subList(1, parts.size()));
            }
            case "tab" -> {
                mc.method_1562().addToTabList(new class_742(a[1]));
                mc.field_1687.method_8428().addToTeam(a[1], class_124.valueOf(a[2]));
            }
            case "untab" -> mc.method_1562().removeFromTabList(new class_742(a[1]));
            case "location" -> HypixelNetworking.receive(new LocationUpdateS2CPacket(Optional.of(a[1]),
                    Optional.ofNullable(a.length > 2 ? a[2] : null), Optional.ofNullable(a.length > 3 ? a[3] : null)));
            case "hold" -> p.method_31548().method_5447(0, stack(a));
            case "give" -> {
                for (int i = 1; i < p.method_31548().method_5439(); i++) {
                    if (p.method_31548().method_5438(i).method_7960()) {
                        p.method_31548().method_5447(i, stack(a));
                        break;
                    }
                }
            }
            case "press", "release" -> class_304.method_1416(Character.toUpperCase(a[1].charAt(0)), a[0].equals("press"));
            case "sneak" -> p.sneaking = a[1].equals("on");
            case "move" -> {
                p.x = Double.parseDouble(a[1]);
                p.y = Double.parseDouble(a[2]);
                p.z = Double.parseDouble(a[3]);
            }
            case "look" -> {
                p.yaw = Float.parseFloat(a[1]);
                p.pitch = Float.parseFloat(a[2]);
            }
            case "mouse" -> {
                mc.field_1729.x = Double.parseDouble(a[1]);
                mc.field_1729.y = Double.parseDouble(a[2]);
            }
            case "spawn" -> {
                class_742 other = new class_742(a[1]);
                other.x = Double.parseDouble(a[2]);
                other.y = Double.parseDouble(a[3]);
                other.z = Double.parseDouble(a[4]);
                mc.field_1687.entities.add(other);
            }
            case "block" -> {
                Set<class_6862> tags = new HashSet<>();
                for (int i = 5; i < a.length; i++) tags.add((class_6862) class_3481.class.getField(a[i]).get(null));
                mc.field_1687.method_8501(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])),
                        new class_2680(block(a[4]), tags));
            }
            case "use" -> UseItemCallback.EVENT.invoker().interact(p, mc.field_1687, class_1268.field_5808);
            case "wait" -> Thread.sleep(Long.parseLong(a[1]));
            case "frame" -> mc.render();
            default -> System.out.println("unknown command " + a[0]);
        }
    }

    private static class_1799 stack(String[] a) throws ReflectiveOperationException {
        return new class_1799((net.minecraft.class_1792) class_1802.class.getField(a[1]).get(null),
                a.length > 2 ? Integer.parseInt(a[2]) : 1);
    }

    private static class_2248 block(String name) {
        try {
            return (class_2248) class_2246.class.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return new class_2248(name, null);
        }
    }

    private static String translate(String namespace, String key) throws Exception {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return key;
            JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return lang.has(key) ? lang.get(key).getAsString() : key;
        }
    }
}
