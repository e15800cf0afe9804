// Stand-in for Minecraft's class_9331 (ComponentType): the key of an item stack's data component.
package net.minecraft;

public final class class_9331<T> {
}
