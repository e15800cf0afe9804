// Stand-in for Minecraft's class_1675 (ProjectileUtil): the entity raycast.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {}

    /** The nearest entity of the client world, inside the box and passing the filter, that the segment hits. */
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box,
                                          Predicate<class_1297> filter, double maxDistanceSq) {
        class_3966 best = null;
        double bestSq = maxDistanceSq;
        for (class_1297 e : class_310.method_1551().field_1687.entities) {
            if (e == entity || !filter.test(e) || !e.method_5829().intersects(box)) continue;
            double t = e.method_5829().clip(start, end);
            if (t < 0) continue;
            class_243 hit = start.method_1019(end.method_1019(start.method_1021(-1)).method_1021(t));
            double dx = hit.x() - start.x(), dy = hit.y() - start.y(), dz = hit.z() - start.z();
            double sq = dx * dx + dy * dy + dz * dz;
            if (sq < bestSq) {
                best = new class_3966(e, hit);
                bestSq = sq;
            }
        }
        return best;
    }
}
