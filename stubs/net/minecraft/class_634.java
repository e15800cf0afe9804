// Stand-in for Minecraft's class_634 (ClientPlayNetworkHandler): the server's brand, the tab list, chat commands
// sent (printed) and game messages received (Fabric's ALLOW_GAME decides whether they stay in chat).
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

/**
 * Unlike Minecraft's handler, whose tab list is filled from the server's player-list packets, this
 * one fills it only through addToTabList and removeFromTabList.
 */
public class class_634 {
    private final String brand;
    private final Map<UUID, class_640> tabList = new LinkedHashMap<>();

    public class_634(String brand) {
        this.brand = brand;
    }

    public void method_45730(String command) {
        System.out.println("command " + command);
    }

    public String method_52790() {
        return brand;
    }

    public class_640 method_2871(UUID id) {
        return tabList.get(id);
    }

    public Collection<class_640> method_2880() {
        return tabList.values();
    }

    public void addToTabList(class_1297 player) {
        tabList.putIfAbsent(player.method_5667(), new class_640(new GameProfile(player.method_5667(), player.method_5477().getString())));
    }

    public void removeFromTabList(class_1297 player) {
        tabList.remove(player.method_5667());
    }

    public void onGameMessage(String text) {
        class_2561 message = class_2561.method_43470(text);
        // The overlay flag is always false here, so messages meant for the action bar never reach
        // this check.
        boolean kept = ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(message, false);
        System.out.println((kept ? "chat " : "chat hidden ") + text);
        if (kept) class_310.method_1551().field_1705.chat.lines.add(text);
    }
}
