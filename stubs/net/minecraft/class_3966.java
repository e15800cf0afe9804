// Stand-in for Minecraft's class_3966 (EntityHitResult).
package net.minecraft;

public record class_3966(class_1297 entity, class_243 pos) {
    public class_1297 method_17782() {
        return entity;
    }
}
