// Stand-in for Minecraft's class_757 (GameRenderer): the field of view, 70 degrees; mixins inject at its RETURN.
package net.minecraft;

import net.fabricmc.loader.impl.launch.knot.Mixins;

public class class_757 {
    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        // Always 70 before mixins here, but Minecraft derives it from the options and player
        // state.
        return Mixins.atReturn(this, "method_3196", 70.0f, camera, tickDelta, changingFov);
    }
}
