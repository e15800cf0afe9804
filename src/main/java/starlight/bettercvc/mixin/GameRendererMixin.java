/*
 * Scales the float returned by method_3196 of class_757 by the current ADS zoom factor, but only
 * when the camera's method_19331 result is a class_1309. Each such call first advances ADSZoom
 * with the current ADSState flags and tickDelta. Zoom state therefore moves forward once per call
 * of the hooked method, not on a separate timer.
 */
package starlight.bettercvc.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import starlight.bettercvc.items.ADSState;
import starlight.bettercvc.items.ADSZoom;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(
            method = "method_3196(Lnet/minecraft/class_4184;FZ)F",
            at = @At("RETURN"),
            cancellable = true
    )
    private void bettercvc$adsFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        // For any other camera entity, the original value stands and ADSZoom is not advanced at
        // all.
        if (!(camera.method_19331() instanceof class_1309)) return;

        ADSZoom.update(ADSState.isADS(), ADSState.isBowStyle(), tickDelta);

        float zoom = ADSZoom.getZoom();
        // A factor of exactly 1.0 leaves the return value untouched. Otherwise it is multiplied,
        // e.g. 70 with a zoom of 0.5 becomes 35.
        if (zoom != 1.0f) {
            cir.setReturnValue(cir.getReturnValue() * zoom);
        }
    }
}
