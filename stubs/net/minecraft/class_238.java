// Stand-in for Minecraft's class_238 (Box): an axis-aligned box.
package net.minecraft;

/**
 * Minecraft's Box finds where a segment hits it with raycast, which returns an optional hit point.
 * This stub instead has clip, package-private, which returns an entry fraction.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_18804(class_243 v) {
        return new class_238(minX + Math.min(v.x(), 0), minY + Math.min(v.y(), 0), minZ + Math.min(v.z(), 0),
                maxX + Math.max(v.x(), 0), maxY + Math.max(v.y(), 0), maxZ + Math.max(v.z(), 0));
    }

    public class_238 method_1014(double d) {
        return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** The fraction of the segment from a to b where it enters this box, or -1 when it misses. */
    double clip(class_243 a, class_243 b) {
        double[] o = {a.x(), a.y(), a.z()};
        double[] d = {b.x() - a.x(), b.y() - a.y(), b.z() - a.z()};
        double[] lo = {minX, minY, minZ};
        double[] hi = {maxX, maxY, maxZ};
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (o[i] < lo[i] || o[i] > hi[i]) return -1;
                continue;
            }
            double u = (lo[i] - o[i]) / d[i];
            double v = (hi[i] - o[i]) / d[i];
            t0 = Math.max(t0, Math.min(u, v));
            t1 = Math.min(t1, Math.max(u, v));
        }
        return t0 <= t1 ? t0 : -1;
    }
}
