/*
 * At the head of method_1757, rebuilds a plain-text copy of the given objective's lines and hands
 * it to SidebarCapture. Entries are filtered, ordered ascending by their comp_2128 int and capped
 * at 15. Each is then decorated with its team, converted by class_124.method_539 and trimmed, and
 * blank results are dropped. The injection never cancels, so the hooked method proceeds afterwards
 * with its own drawing.
 */
package starlight.bettercvc.mixin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9011;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import starlight.bettercvc.hud.SidebarCapture;

@Mixin(class_329.class)
public abstract class InGameHudMixin {

    @Inject(
            method = "method_1757(Lnet/minecraft/class_332;Lnet/minecraft/class_266;)V",
            at = @At("HEAD")
    )
    private void bettercvc$captureSidebar(
            class_332 context,
            class_266 objective,
            CallbackInfo ci
    ) {
        // A null objective or scoreboard returns before setLines is called, so SidebarCapture
        // keeps whatever lines it held from the previous call.
        if (objective == null) return;

        class_269 scoreboard = objective.method_1117();
        if (scoreboard == null) return;

        List<String> visibleLines = new ArrayList<>();

        // Entries where method_55385 is true are skipped. The limit of 15 applies before blank
        // lines are removed, so fewer than 15 lines can result even when more entries exist.
        scoreboard.method_1184(objective)
                .stream()
                .filter(entry -> !entry.method_55385())
                .sorted(Comparator.comparingInt(class_9011::comp_2128))
                .limit(15)
                .forEach(entry -> {
                    // The team is looked up by the entry's comp_2127 key and combined with the
                    // entry's text by class_268.method_1142.
                    class_268 team = scoreboard.method_1164(entry.comp_2127());
                    class_2561 base = entry.method_55387();
                    class_2561 decorated = class_268.method_1142(team, base);

                    // Convert formatted text to plain text with colour codes stripped
                    String line = class_124.method_539(decorated.getString());

                    // The blank check runs before trimming, while the trimmed text is what is
                    // stored.
                    if (!line.isBlank()) {
                        visibleLines.add(line.trim());
                    }
                });

        // Send captured lines to the shared state holder
        SidebarCapture.setLines(visibleLines);
    }
}
