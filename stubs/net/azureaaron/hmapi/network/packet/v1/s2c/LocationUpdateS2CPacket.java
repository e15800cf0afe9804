// Stand-in for the Hypixel Mod API's LocationUpdateS2CPacket: where the player is on Hypixel.
package net.azureaaron.hmapi.network.packet.v1.s2c;

import java.util.Optional;

import net.azureaaron.hmapi.network.packet.s2c.HypixelS2CPacket;
import net.minecraft.class_2960;
import net.minecraft.class_8710;

public record LocationUpdateS2CPacket(Optional<String> serverType, Optional<String> mode, Optional<String> map)
        implements HypixelS2CPacket {
    public static final class_8710.class_9154<HypixelS2CPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("hypixel", "location"));

    @Override
    public class_8710.class_9154<HypixelS2CPacket> id() {
        return ID;
    }
}
