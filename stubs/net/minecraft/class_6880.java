// Stand-in for Minecraft's class_6880 (RegistryEntry): method_40237 is its key, comp_349 its value.
package net.minecraft;

public record class_6880<T>(class_5321<T> method_40237, T comp_349) {
}
