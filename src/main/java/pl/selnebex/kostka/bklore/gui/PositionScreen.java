/*
 * Starts a drag when a press lands inside the sample text's box and ends it on any release,
 * leaving the movement itself to the base class's per-frame update.
 */
package pl.selnebex.kostka.bklore.gui;

import net.minecraft.class_11909;

import pl.selnebex.kostka.bklore.util.ModConfig;

public class PositionScreen extends BasePositionScreen {
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mx = click.comp_4798();
        double my = click.comp_4799();
        int w = this.field_22793.method_1727(PREVIEW_TEXT);
        // Same position formulas as the base render, so the hit box matches what is drawn.
        int x = ModConfig.data.hudX == -1 ? (this.field_22789 - w) / 2 : ModConfig.data.hudX;
        int y = ModConfig.data.hudY == -1 ? this.field_22790 - 60 : ModConfig.data.hudY;

        // Bounds are inclusive and 10 pixels high, the same as the backdrop; presses outside go to
        // the parent handler.
        if (mx >= x && mx <= x + w && my >= y && my <= y + 10) {
            this.dragging = true;
            return true;
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Cleared on every release, even one that did not start a drag.
        this.dragging = false;
        return super.method_25406(click);
    }
}
