// Stand-in for Minecraft's class_638 (ClientWorld): a flat overworld (grass at y 0, stone below down to -64)
// whose blocks can be set, one plains biome, a scoreboard and the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_638 extends class_1937 {
    private static final class_5321<class_1937> OVERWORLD =
            new class_5321<>(class_2960.method_60655("minecraft", "overworld"));
    private static final class_6880<class_1959> PLAINS = new class_6880<>(
            new class_5321<>(class_2960.method_60655("minecraft", "plains")), new class_1959(0.8f, true, 0xFF91BD59, 0xFF77AB2F, 0xFF3F76E4));
    private static final class_2680 GRASS = new class_2680(class_2246.field_10219, Set.of());
    private static final class_2680 STONE = new class_2680(class_2246.field_10340, Set.of());
    private static final class_2680 AIR = new class_2680(class_2246.field_10124, Set.of());

    public final List<class_1297> entities = new ArrayList<>();
    private final class_269 scoreboard = new class_269();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    @Override
    public boolean method_8608() {
        return true;
    }

    public class_269 method_8428() {
        return scoreboard;
    }

    public class_5321<class_1937> method_27983() {
        return OVERWORLD;
    }

    /** One above the highest block of the column that is not air. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored, and any block that is not air counts. In Minecraft the
        // type decides which blocks count.
        int y = 0;
        for (class_2338 p : blocks.keySet()) {
            if (p.x() == x && p.z() == z) y = Math.max(y, p.y());
        }
        for (; y >= method_31607(); y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return method_31607();
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 set = blocks.get(pos);
        if (set != null) return set;
        if (pos.y() > 0 || pos.y() < method_31607()) return AIR;
        return pos.y() == 0 ? GRASS : STONE;
    }

    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    /**
     * Every position gives plains here, while in Minecraft the biome depends on the position.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return PLAINS;
    }

    public int method_8615() {
        return 63;
    }

    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 319;
    }
}
