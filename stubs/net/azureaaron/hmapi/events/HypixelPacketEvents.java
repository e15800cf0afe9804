// Stand-in for the Hypixel Mod API's HypixelPacketEvents: the location update event.
package net.azureaaron.hmapi.events;

import net.azureaaron.hmapi.network.packet.s2c.HypixelS2CPacket;
import net.fabricmc.fabric.api.event.Event;

public final class HypixelPacketEvents {
    public static final Event<HypixelPacketHandler> LOCATION_UPDATE = new Event<>(listeners -> packet -> {
        for (HypixelPacketHandler l : listeners) l.onPacket(packet);
    });

    private HypixelPacketEvents() {}

    @FunctionalInterface
    public interface HypixelPacketHandler {
        void onPacket(HypixelS2CPacket packet);
    }
}
