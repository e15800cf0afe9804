// Stand-in for Minecraft's class_5321 (RegistryKey): method_29177 is its identifier.
package net.minecraft;

public record class_5321<T>(class_2960 method_29177) {
}
