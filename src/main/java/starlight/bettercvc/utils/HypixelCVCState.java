/*
 * Listens for Hypixel location update packets through HypixelNetworking and HypixelPacketEvents.
 * The latest server type, mode and map are kept in static fields, along with whether the server
 * type is CVC and whether a mode is present. init must run to subscribe. Until a packet arrives,
 * both flags are false and the strings are empty. Each update also shows a one-line status summary
 * on the action bar.
 */
package starlight.bettercvc.utils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.azureaaron.hmapi.events.HypixelPacketEvents;
import net.azureaaron.hmapi.network.HypixelNetworking;
import net.azureaaron.hmapi.network.packet.s2c.HypixelS2CPacket;
import net.azureaaron.hmapi.network.packet.v1.s2c.LocationUpdateS2CPacket;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_8710;

/**
 * Tracks Hypixel game details
 */
public final class HypixelCVCState {

    private static boolean inCVC = false;
    private static boolean inGame = false;

    private static String serverType = "";
    private static String mode = "";
    private static String map = "";

    private static String serverName = "";

    private HypixelCVCState() {}

    public static void init() {
        // Only the location update packet type is registered, so onPacket is not invoked for any
        // other packet type.
        Object2IntMap<class_8710.class_9154<HypixelS2CPacket>> wanted = new Object2IntOpenHashMap<>();
        wanted.put(LocationUpdateS2CPacket.ID, 1);

        HypixelNetworking.registerToEvents(wanted);
        HypixelPacketEvents.LOCATION_UPDATE.register(HypixelCVCState::onPacket);
    }

    private static void onPacket(HypixelS2CPacket packet) {
            if (packet instanceof LocationUpdateS2CPacket loc) {

                // Absent optional fields become the literal string "null", not an empty string.
                // inGame tests the raw mode optional instead, so a missing mode means not in game
                // even though mode then holds "null".
                serverType = loc.serverType().orElse("null");
                mode = loc.mode().orElse("null");
                map = loc.map().orElse("null");

                // Detect entering a CVC server
                inCVC = "CVC".equalsIgnoreCase(serverType);

                // Detect being inside an actual CVC map/game
                inGame = inCVC && loc.mode().isPresent();

                // Action bar output
                sendActionBar(
                        "§bHMAPI §7| §eCVC: §a" + inCVC +
                                " §7| §eInGame: §a" + inGame +
                                " §7| §eMode: §b" + mode
                );
            }
        }

    private static void sendActionBar(String message) {
        class_310 client = class_310.method_1551();
        // The status message is skipped when there is no client or client.field_1724 is null, so a
        // packet arriving then still updates the fields.
        if (client != null && client.field_1724 != null) {
            client.field_1724.method_7353(
                    class_2561.method_43470(message),
                    true // showOverlay = action bar
            );
        }
    }

    // ---------------- Getters ----------------

    public static boolean isInCVC() {
        return inCVC;
    }

    public static boolean isInGame() {
        return inGame;
    }

    public static String getServerName() {
        return serverName;
    }

    public static String getServerType() {
        return serverType;
    }

    public static String getMode() {
        return mode;
    }

    public static String getMap() {
        return map;
    }
}
