// Stand-in for Minecraft's class_640 (PlayerListEntry): a tab-list entry; its team is the scoreboard team of its name.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public final class class_640 {
    private final GameProfile profile;

    public class_640(GameProfile profile) {
        this.profile = profile;
    }

    public class_268 method_2955() {
        return class_310.method_1551().field_1687.method_8428().method_1164(profile.name());
    }

    public GameProfile method_2966() {
        return profile;
    }
}
