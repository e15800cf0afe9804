// Stand-in for Minecraft's class_1297 (Entity): position, rotation, name and a 0.6 x 1.8 box.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1297 {
    public double x, y, z;
    public float yaw, pitch;
    public boolean sneaking;
    private final String name;
    private final UUID uuid;

    public class_1297(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * tickDelta is ignored and the eye height is fixed at 1.62, where the real entity interpolates
     * between ticks.
     */
    public class_243 method_5836(float tickDelta) {
        return new class_243(x, y + 1.62, z);
    }

    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_238 method_5829() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public double method_23317() {
        return x;
    }

    public double method_23321() {
        return z;
    }

    public float method_5705(float tickDelta) {
        return yaw;
    }

    public boolean method_5715() {
        return sneaking;
    }
}
