/*
 * Cancels method_70837 of class_329 at its head on every call, with no condition checked, so none
 * of that method's original body runs.
 */
package starlight.bettercvc.mixin;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class HideBossbarMixin {

    @Inject(method = "method_70837", at = @At("HEAD"), cancellable = true)
    private void hideBossBar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
            // The injector's parameters go unused. Only the cancel matters, and it fires before
            // any of the original code.
            ci.cancel();

    }
}
