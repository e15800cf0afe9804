// Stand-in for the Hypixel Mod API's HypixelNetworking: remembers which event packets were asked for, and hands
// a location packet that was asked for to the listeners of LOCATION_UPDATE.
package net.azureaaron.hmapi.network;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.azureaaron.hmapi.events.HypixelPacketEvents;
import net.azureaaron.hmapi.network.packet.s2c.HypixelS2CPacket;
import net.minecraft.class_8710;

public final class HypixelNetworking {
    private static final Object2IntMap<class_8710.class_9154<HypixelS2CPacket>> WANTED = new Object2IntOpenHashMap<>();

    private HypixelNetworking() {}

    public static void registerToEvents(Object2IntMap<class_8710.class_9154<HypixelS2CPacket>> packets) {
        WANTED.putAll(packets);
    }

    /** The host's part: a packet from the server. */
    public static void receive(HypixelS2CPacket packet) {
        if (WANTED.containsKey(packet.id())) HypixelPacketEvents.LOCATION_UPDATE.invoker().onPacket(packet);
    }
}
