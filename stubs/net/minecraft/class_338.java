// Stand-in for Minecraft's class_338 (ChatHud): the last ten chat lines drawn upwards from 48 pixels above the
// bottom, raised by the first int argument; mixins modify that argument.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.Mixins;

public class class_338 {
    final List<String> lines = new ArrayList<>();

    public void method_1805(class_332 context, int offset, int mouseX, int mouseY, boolean focused) {
        offset = Mixins.modifyArg(this, "method_1805", 0, offset);
        int y = context.method_51443() - 48 - offset;
        for (int i = lines.size() - 1; i >= Math.max(0, lines.size() - 10); i--, y -= 9) {
            context.method_51433(class_310.method_1551().field_1772, lines.get(i), 4, y, 0xFFFFFFFF, true);
        }
    }
}
