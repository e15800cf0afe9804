// Stand-in for Minecraft's class_1043 (NativeImageBackedTexture): an upload prints the image's centre pixel (ARGB).
package net.minecraft;

import java.util.function.Supplier;

public final class class_1043 {
    private final Supplier<String> name;
    private final class_1011 image;

    public class_1043(Supplier<String> name, class_1011 image) {
        this.name = name;
        this.image = image;
    }

    public void method_4524() {
        int c = image.pixels[image.height / 2 * image.width + image.width / 2];
        int argb = (c & 0xFF00FF00) | ((c >> 16) & 0xFF) | ((c & 0xFF) << 16);
        System.out.printf("upload %s centre #%08X%n", name.get(), argb);
    }
}
