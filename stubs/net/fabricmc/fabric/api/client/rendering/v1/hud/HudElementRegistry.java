// Stand-in for Fabric API's HudElementRegistry: the HUD elements in drawing order, the vanilla ones first.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private static final List<class_2960> IDS = new ArrayList<>();
    private static final List<HudElement> ELEMENTS = new ArrayList<>();

    static {
        for (class_2960 id : VanillaHudElements.ALL) {
            addLast(id, (context, tickCounter) -> class_310.method_1551().field_1705.renderVanilla(id, context, tickCounter));
        }
    }

    private HudElementRegistry() {}

    public static void addLast(class_2960 id, HudElement element) {
        IDS.add(id);
        ELEMENTS.add(element);
    }

    public static void attachElementBefore(class_2960 beforeThis, class_2960 id, HudElement element) {
        int i = indexOf(beforeThis);
        IDS.add(i, id);
        ELEMENTS.add(i, element);
    }

    public static void replaceElement(class_2960 id, Function<HudElement, HudElement> replacer) {
        int i = indexOf(id);
        ELEMENTS.set(i, replacer.apply(ELEMENTS.get(i)));
    }

    /** The host's part: draws every element in order. */
    public static void render(class_332 context, class_9779 tickCounter) {
        for (HudElement element : List.copyOf(ELEMENTS)) element.render(context, tickCounter);
    }

    private static int indexOf(class_2960 id) {
        int i = IDS.indexOf(id);
        if (i < 0) throw new IllegalArgumentException("no HUD element " + id);
        return i;
    }
}
