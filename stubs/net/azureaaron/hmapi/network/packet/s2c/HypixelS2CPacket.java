// Stand-in for the Hypixel Mod API's HypixelS2CPacket: a packet from Hypixel's server, known by its id.
package net.azureaaron.hmapi.network.packet.s2c;

import net.minecraft.class_8710;

public interface HypixelS2CPacket {
    class_8710.class_9154<HypixelS2CPacket> id();
}
