// Stand-in for Minecraft's class_6862 (TagKey).
package net.minecraft;

public record class_6862(class_2960 id) {
    static class_6862 of(String name) {
        return new class_6862(class_2960.method_60655("minecraft", name));
    }
}
