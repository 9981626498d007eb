/*
 * HUD callback that, while display is enabled, shows lore lines of the item held by the living
 * entity the player is targeting. Each frame it finds the target through Compat.getTargetEntity
 * and takes the stack from method_6047. getTargetLoreLines then picks the lines based on
 * showFullLore and targetKeyword. renderLoreInfo stacks them with a translucent background at the
 * configured position or a default one. Nothing is drawn while the position screen is open.
 */
package pl.selnebex.kostka.bklore;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import pl.selnebex.kostka.bklore.compat.Compat;
import pl.selnebex.kostka.bklore.util.ModConfig;

public class LorePlayer implements HudRenderCallback {
    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        if (!ModConfig.data.enabled) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        // Skipped while the position screen is showing, so the HUD copy is not drawn on top of it.
        if (Compat.isPositionScreen(client.field_1755)) return;

        class_1297 entity = Compat.getTargetEntity(client);
        // Only living entities are checked; a null or non-living target falls through and nothing
        // is drawn.
        if (entity instanceof class_1309 living) {
            class_1799 stack = living.method_6047();
            if (stack == null || stack.method_7960()) return;

            List<class_2561> loreLines = getTargetLoreLines(stack);
            if (loreLines != null && !loreLines.isEmpty()) {
                renderLoreInfo(drawContext, client.field_1772, loreLines);
            }
        }
    }

    // Full lore, or only the first line containing the configured keyword
    private List<class_2561> getTargetLoreLines(class_1799 stack) {
        List<class_2561> lore = Compat.getLore(stack);
        if (ModConfig.data.showFullLore) {
            return lore;
        }

        // Matching ignores case because both the keyword and each line are lowercased, so keyword
        // "Owner" matches a line reading "OWNER: x".
        String keyword = ModConfig.data.targetKeyword.toLowerCase();
        for (class_2561 line : lore) {
            String content = line.getString().toLowerCase();
            if (content.contains(keyword)) {
                // Only the first matching line is returned; any later matches are ignored.
                return List.of(line);
            }
        }
        // Null means no line matched, and onHudRender treats that the same as an empty list.
        return null;
    }

    private void renderLoreInfo(class_332 drawContext, class_327 textRenderer, List<class_2561> loreLines) {
        int maxWidth = 0;
        for (class_2561 line : loreLines) {
            maxWidth = Math.max(maxWidth, textRenderer.method_27525(line));
        }

        // -1 means centered horizontally / default height above the bottom edge
        int x = (ModConfig.data.hudX == -1) ? (drawContext.method_51421() - maxWidth) / 2 : ModConfig.data.hudX;
        // The default y is 60 pixels above the bottom of the draw context height, so on a 240-high
        // screen the first line starts at 180.
        int y = (ModConfig.data.hudY == -1) ? drawContext.method_51443() - 60 : ModConfig.data.hudY;
        
        int currentY = y;
        for (class_2561 line : loreLines) {
            int textWidth = textRenderer.method_27525(line);
            // When centered, each line is centered on its own width, so a 100-wide line on a
            // 400-wide screen starts at 150; otherwise every line shares the configured left edge.
            int lineX = (ModConfig.data.hudX == -1) ? (drawContext.method_51421() - textWidth) / 2 : x;
            
            // The background reaches 2 pixels past the text on each side and spans from y-2 to
            // y+10; 0x88000000 is ARGB semi-transparent black.
            drawContext.method_25294(lineX - 2, currentY - 2, lineX + textWidth + 2, currentY + 10, 0x88000000);
            drawContext.method_27535(textRenderer, line, lineX, currentY, -1);
            // The 12-pixel step equals the background height, so backgrounds of consecutive lines
            // touch without overlapping.
            currentY += 12;
        }
    }
}
