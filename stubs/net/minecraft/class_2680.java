// Stand-in for Minecraft's class_2680 (BlockState): a block and the block tags it is in.
package net.minecraft;

import java.util.Set;

public final class class_2680 {
    private final class_2248 block;
    private final Set<class_6862> tags;

    public class_2680(class_2248 block, Set<class_6862> tags) {
        this.block = block;
        this.tags = tags;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26164(class_6862 tag) {
        return tags.contains(tag);
    }

    /**
     * Only plain air counts here; the real check also accepts cave air and void air.
     */
    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public class_3610 method_26227() {
        return block.fluid;
    }
}
