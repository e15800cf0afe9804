/*
 * Adds 20 to an int argument of method_1805 in class_338 at the start of every call, before the
 * method body reads it.
 */
package starlight.bettercvc.mixin;

import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_338.class)
public abstract class ChatPositionMixin {

    /**
     * With ordinal 0 and argsOnly, only the first int parameter changes. Locals and any later int
     * parameters stay as passed.
     */
    @ModifyVariable(
            method = "method_1805",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private int adjustChatHeight(int chatHeight) {
        // Offset the chat by 20 pixels
        return chatHeight + 20;
    }
}
