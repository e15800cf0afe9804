// Stand-in for Minecraft's class_9296 (ProfileComponent): the profile of a player head, by UUID.
package net.minecraft;

import java.util.UUID;

public record class_9296(UUID id) {
    public static class_9296 method_73312(UUID id) {
        return new class_9296(id);
    }
}
