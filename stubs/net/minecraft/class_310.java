// Stand-in for Minecraft's class_310 (MinecraftClient): the game client. Besides the members the mod reads, it joins
// and leaves a server, ticks (then Fabric's END_CLIENT_TICK) and renders a frame: the field of view, then the HUD.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729 = new class_312();
    public final class_329 field_1705 = new class_329(this);
    private final class_757 gameRenderer = new class_757();
    private final class_1041 window = new class_1041();
    private final class_1060 textures = new class_1060();
    private final class_3300 resources = new class_3300();
    private class_642 server;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return field_1724 == null ? null : field_1724.field_3944;
    }

    /**
     * Always the player here, where the real client returns its camera entity, which can be
     * another entity.
     */
    public class_1297 method_1560() {
        return field_1724;
    }

    public class_642 method_1558() {
        return server;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1060 method_1531() {
        return textures;
    }

    public class_3300 method_1478() {
        return resources;
    }

    public void connect(String address, String name, String brand) {
        if (field_1724 != null) disconnect();
        server = new class_642(address);
        field_1687 = new class_638();
        field_1724 = new class_746(name, new class_634(brand));
        field_1724.x = 0.5;
        field_1724.y = 1;
        field_1724.z = 0.5;
        field_1687.entities.add(field_1724);
        field_1724.field_3944.addToTabList(field_1724);
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(field_1724.field_3944, this);
        field_1724 = null;
        field_1687 = null;
        server = null;
    }

    /**
     * Fires only END_CLIENT_TICK, where a real tick first fires START_CLIENT_TICK and advances the
     * game.
     */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void render() {
        if (field_1724 == null) return;
        System.out.printf("fov %.2f%n", gameRenderer.method_3196(new class_4184(method_1560()), 0.5f, true));
        field_1705.render(new class_332(this), new class_9779(0.5f));
    }
}
