/*
 * Mirrors title text into TitleCapture. method_34004 stores the title, method_34002 stores the
 * subtitle, and method_34003 calls TitleCapture.clear. Each hook runs at HEAD, so TitleCapture
 * receives the value before the hooked method does anything. None cancels, so the original
 * behaviour continues.
 */
package starlight.bettercvc.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import starlight.bettercvc.hud.TitleCapture;

@Mixin(class_329.class)
public abstract class InGameHudTitleMixin {

    @Inject(method = "method_34004", at = @At("HEAD"))
    private void bettercvc$captureTitle(class_2561 title, CallbackInfo ci) {
        // The title is passed on without a null check, unlike the title handler in
        // InGameHudTitleTextMixin.
        TitleCapture.setTitle(title);
    }

    @Inject(method = "method_34002", at = @At("HEAD"))
    private void bettercvc$captureSubtitle(class_2561 subtitle, CallbackInfo ci) {
        TitleCapture.setSubtitle(subtitle);
    }

    @Inject(method = "method_34003", at = @At("HEAD"))
    private void bettercvc$clearTitle(CallbackInfo ci) {
        TitleCapture.clear();
    }
}
