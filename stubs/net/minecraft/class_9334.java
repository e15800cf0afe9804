// Stand-in for Minecraft's class_9334 (DataComponentTypes): the profile component.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9296> field_49617 = new class_9331<>();
}
