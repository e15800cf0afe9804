// Stand-in for Minecraft's class_1060 (TextureManager): the registered dynamic textures.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1060 {
    private final Map<class_2960, class_1043> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) {
        textures.put(id, texture);
    }

    /**
     * The texture is dropped without being closed, unlike the real method.
     */
    public void method_4615(class_2960 id) {
        textures.remove(id);
    }

    boolean has(class_2960 id) {
        return textures.containsKey(id);
    }
}
