/*
 * Gates the fill and text draw calls inside method_1757 of class_329 on LocrawState. While an
 * active CVC game is reported, they draw nothing; otherwise they are forwarded unchanged. A
 * Redirect without an ordinal replaces every matching invoke in the method. So any method_25294 or
 * method_51439 call made there is governed by the same check, not only the background and the
 * lines.
 */
package starlight.bettercvc.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import starlight.bettercvc.utils.LocrawState;

@Mixin(class_329.class)
public abstract class HideSidebarRenderMixin {

    // Target the block that draws the sidebar background
    @Redirect(
            method = "method_1757(Lnet/minecraft/class_332;Lnet/minecraft/class_266;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_25294(IIIII)V"
            )
    )
    private void bettercvc$hideSidebarBackground(
            class_332 context,
            int x1, int y1, int x2, int y2,
            int color
    ) {
        // Outside a game, the original call is made with identical arguments, so drawing matches
        // the unmodified behaviour. Inside a game the call is dropped entirely.
        if (!LocrawState.isInActiveCVCGame()) {
            context.method_25294(x1, y1, x2, y2, color);
        }
    }

    // Target the per-line text drawing
    @Redirect(
            method = "method_1757(Lnet/minecraft/class_332;Lnet/minecraft/class_266;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_51439(Lnet/minecraft/class_327;Lnet/minecraft/class_2561;IIIZ)V"
            )
    )
    private void bettercvc$hideSidebarText(
            class_332 context,
            class_327 renderer,
            class_2561 text,
            int x, int y,
            int color,
            boolean shadow
    ) {
        // Same gate as the fill redirect. The check is re-read on every call, so the two redirects
        // consult LocrawState independently of each other.
        if (!LocrawState.isInActiveCVCGame()) {
            context.method_51439(renderer, text, x, y, color, shadow);
        }
    }
}
