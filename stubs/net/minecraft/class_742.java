// Stand-in for Minecraft's class_742 (AbstractClientPlayerEntity): a player seen by the client.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(String name) {
        super(name);
    }
}
