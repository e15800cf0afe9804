// Stand-in for Minecraft's class_8710 (CustomPayload) and its id.
package net.minecraft;

public interface class_8710 {
    record class_9154<T>(class_2960 id) {
    }
}
