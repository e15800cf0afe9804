/*
 * Client entry point that wires every CvC feature into Fabric events during onInitializeClient.
 * Chat passes through one filter that hides locraw replies and hands other non-overlay messages to
 * the kill-popup and armor-upgrade state. Tick callbacks advance per-frame state and, every 20
 * ticks while on Hypixel, send a locraw command whose reply that same filter swallows. Eleven HUD
 * elements are attached relative to vanilla layers, and a use-item hook starts a hitmarker raycast
 * for a fixed set of held items. Disconnecting resets five state holders, so nothing from the
 * previous server carries into the next session.
 */
package starlight.bettercvc;

import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;

import starlight.bettercvc.hud.AmmoHud;
import starlight.bettercvc.hud.ArmorUpgradeHud;
import starlight.bettercvc.hud.CvcLogoHud;
import starlight.bettercvc.hud.CvcTeamHeadsHud;
import starlight.bettercvc.hud.HealthBarMover;
import starlight.bettercvc.hud.HitmarkerHud;
import starlight.bettercvc.hud.KillPopupHud;
import starlight.bettercvc.hud.MapModeHud;
import starlight.bettercvc.hud.MiniMapRenderer;
import starlight.bettercvc.hud.MoneyHud;
import starlight.bettercvc.hud.ObjectiveHud;
import starlight.bettercvc.items.ADSHudDriver;
import starlight.bettercvc.items.ADSKeybind;
import starlight.bettercvc.items.ADSState;
import starlight.bettercvc.utils.ArmorUpgradeState;
import starlight.bettercvc.utils.CvcTitleState;
import starlight.bettercvc.utils.CvcTitleUtils;
import starlight.bettercvc.utils.HitmarkerState;
import starlight.bettercvc.utils.HypixelCVCState;
import starlight.bettercvc.utils.KillPopupState;
import starlight.bettercvc.utils.LocrawState;
import starlight.bettercvc.utils.ObjectiveTimerState;

public class BetterCVCClient implements ClientModInitializer {

    /**
     * Built once at class load from the identifier BetterCVC.MOD_ID + "cvc_keybinds" through
     * class_11900.method_74698; it is public and static so other classes share this one instance.
     */
    public static final class_304.class_11900 CVC_KEYBINDS =
            class_304.class_11900.method_74698(class_2960.method_60655(BetterCVC.MOD_ID, "cvc_keybinds"));

    // held items whose use triggers a hitmarker raycast
    private static final Set<class_1792> HITMARKER_ITEMS = Set.of(
            class_1802.field_8647,
            class_1802.field_8387,
            class_1802.field_8335,
            class_1802.field_8102,
            class_1802.field_8322,
            class_1802.field_8776,
            class_1802.field_8431,
            class_1802.field_8475,
            class_1802.field_8825,
            class_1802.field_8250,
            class_1802.field_8406
    );

    // counter for locraw refresh every ~20 ticks
    private static int tickCounter = 0;

    @Override
    public void onInitializeClient() {
        ADSKeybind.register();
        // Replaces the vanilla health, hotbar and several other layers; the attachElementBefore
        // calls below still anchor to those layer ids.
        HealthBarMover.register();
        HypixelCVCState.init();

        // Only these five holders are reset; the static tickCounter keeps counting across
        // sessions.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            LocrawState.reset();
            KillPopupState.reset();
            ArmorUpgradeState.reset();
            ObjectiveTimerState.reset();
            CvcTitleState.reset();
        });

        ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) -> {
            // Overlay messages are let through and are never passed to the state classes.
            if (overlay) return true;
            // Returning false suppresses the message, so replies to the locraw command sent every
            // 20 ticks never reach chat; a consumed message also skips the kill-popup and armor
            // parsers.
            if (LocrawState.tryConsumeLocrawMessage(message.getString())) return false;
            KillPopupState.onChatMessage(message);
            ArmorUpgradeState.onChatMessage(message);
            return true; // let other chat messages through
        });

        // periodically refresh Locraw
        ClientTickEvents.END_CLIENT_TICK.register(BetterCVCClient::onClientTick);
        ClientTickEvents.END_CLIENT_TICK.register(client -> HitmarkerState.tick());
        // MiniMapRenderer.tick receives the client directly as the tick callback.
        ClientTickEvents.END_CLIENT_TICK.register(MiniMapRenderer::tick);

        // Each element is drawn before the named vanilla layer, so it appears underneath that
        // layer.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_objective"),
                new ObjectiveHud()
        );

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.HOTBAR,
                class_2960.method_60655(BetterCVC.MOD_ID, "ammo_hud"),
                new AmmoHud()
        );

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CROSSHAIR,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_logo"),
                new CvcLogoHud()
        );

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_team_heads"),
                new CvcTeamHeadsHud()
        );

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CROSSHAIR,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_hitmarker"),
                new HitmarkerHud()
        );

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CROSSHAIR,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_kill_popup"),
                new KillPopupHud()
        );

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CROSSHAIR,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_money"),
                new MoneyHud()
        );

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.HOTBAR,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_armor_upgrades"),
                new ArmorUpgradeHud()
        );

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_map_mode"),
                new MapModeHud()
        );

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CROSSHAIR,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_ads_driver"),
                new ADSHudDriver()
        );

        // A method reference works here because a HUD element only needs a render(context,
        // tickCounter) callback.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                class_2960.method_60655(BetterCVC.MOD_ID, "cvc_minimap"),
                MiniMapRenderer::renderHud
        );

        // Every path returns class_1269.field_5811, so this hook never changes the result of the
        // use and only triggers the raycast as a side effect.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Skips everything unless world.method_8608() is true.
            if (!world.method_8608()) return class_1269.field_5811;

            class_1799 stack = player.method_5998(hand);

            // Only items in HITMARKER_ITEMS start a raycast; any other stack falls through.
            if (!HITMARKER_ITEMS.contains(stack.method_7909())) return class_1269.field_5811;

            HitmarkerState.tryRaycast(player);

            return class_1269.field_5811;
        });
    }

    // -------------------------
    // Client tick handler
    // -------------------------
    private static void onClientTick(class_310 client) {
        // Without a player nothing ticks and tickCounter does not advance, so the locraw cadence
        // pauses outside a world.
        if (client.field_1724 == null) return;

        KillPopupState.tick();
        HitmarkerState.tick();
        ADSState.tick();
        // Polls the objective timer text every tick; ObjectiveTimerState decides what a change
        // means, and CvcTeamHeadsHud later reads its seconds remaining.
        ObjectiveTimerState.onNewTimerText(CvcTitleUtils.getObjectiveTimeText());

        // -------------------------
        // Trigger Locraw every ~20 ticks (~1 second) while on Hypixel
        // -------------------------
        tickCounter++;
        // At 20 ticks per second this fires on ticks 20, 40, 60 and so on, about once per second,
        // but only while LocrawState says the client is on Hypixel; the counter still advances
        // elsewhere.
        if (tickCounter % 20 == 0 && LocrawState.isOnHypixel()) {
            // Sends "locraw" through the player's network handler; the ALLOW_GAME filter above
            // removes the response from chat.
            client.field_1724.field_3944.method_45730("locraw");
        }
    }
}
