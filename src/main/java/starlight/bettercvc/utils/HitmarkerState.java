package starlight.bettercvc.utils;

import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_638;

public final class HitmarkerState {

    private static final double RANGE = 50.0; // max hitmarker range
    private static final int DURATION_TICKS = 6; // ~0.3 seconds

    private static int ticksLeft = 0;

    private HitmarkerState() {}

    /** Raycasts from the camera and shows the hitmarker if another player is hit. */
    public static void tryRaycast(class_1657 player) {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        if (world == null || client.method_1560() == null) return;

        // Ray setup
        class_243 start = client.method_1560().method_5836(1.0f);
        class_243 look  = client.method_1560().method_5828(1.0f);
        class_243 end   = start.method_1019(look.method_1021(RANGE));

        // Search box expansion
        class_238 box = client.method_1560()
                .method_5829()
                .method_18804(look.method_1021(RANGE))
                .method_1014(1.0);

        class_3966 hit = class_1675.method_18075(
                client.method_1560(),   // entity
                start,                  // start
                end,                    // end
                box,                    // bounding box filter
                e -> e instanceof class_1657 && e != player, // filter: players only
                RANGE * RANGE           // maxDistance squared
        );

        if (hit != null && hit.method_17782() instanceof class_1657) {
            ticksLeft = DURATION_TICKS;
        }
    }

    /** Counts down the remaining hitmarker ticks. */
    public static void tick() {
        if (ticksLeft > 0) ticksLeft--;
    }

    public static boolean shouldRender() {
        return ticksLeft > 0;
    }
}
