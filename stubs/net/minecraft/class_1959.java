// Stand-in for Minecraft's class_1959 (Biome): temperature, precipitation and its grass, foliage and water colours.
package net.minecraft;

public final class class_1959 {
    private final float temperature;
    private final boolean precipitation;
    private final int grass, foliage, water;

    public class_1959(float temperature, boolean precipitation, int grass, int foliage, int water) {
        this.temperature = temperature;
        this.precipitation = precipitation;
        this.grass = grass;
        this.foliage = foliage;
        this.water = water;
    }

    public float method_8712() {
        return temperature;
    }

    public boolean method_48163() {
        return precipitation;
    }

    /**
     * The position is ignored, where the real check uses the temperature at that height.
     */
    public boolean method_33599(class_2338 pos, int seaLevel) {
        return temperature < 0.15f;
    }

    public int method_8711(double x, double z) {
        return grass;
    }

    public int method_8698() {
        return foliage;
    }

    public int method_8687() {
        return water;
    }
}
