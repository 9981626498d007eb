/*
 * Lets the user drag a sample line of text to set where it is drawn, stored in
 * ModConfig.data.hudX/hudY with -1 meaning "use the default". Each frame measures the text, picks
 * its position from the config and draws it over a dark backdrop with a hint line at the top.
 * While the dragging flag is set, each frame writes a position taken from the mouse, so the next
 * frame follows the cursor. Subclasses set and clear the flag, and closing the screen saves the
 * config.
 */
package pl.selnebex.kostka.bklore.gui;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import pl.selnebex.kostka.bklore.util.ModConfig;

public abstract class BasePositionScreen extends class_437 {
        protected boolean dragging = false;
        /**
         * The width of this fixed text is measured every frame and sizes both the backdrop and the
         * click area in PositionScreen.
         */
        protected final String PREVIEW_TEXT = "§6Dodatkowe obrażenia: §c120%";

        protected BasePositionScreen() {
            super(class_2561.method_43470("Positioning Menu"));
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_25394(context, mouseX, mouseY, delta);

            int textWidth = this.field_22793.method_1727(PREVIEW_TEXT);
            
            // With the -1 default the text is centred: a 400-wide screen and 100-wide text give x
            // = 150.
            int x = ModConfig.data.hudX == -1 ? (this.field_22789 - textWidth) / 2 : ModConfig.data.hudX;
            int y = ModConfig.data.hudY == -1 ? this.field_22790 - 60 : ModConfig.data.hudY;

            // The position is read before the update, so the drawn text trails the mouse by one
            // frame.
            if (dragging) {
                // Centres the text on the cursor; 5 is half of the 10-pixel-high box.
                ModConfig.data.hudX = mouseX - (textWidth / 2);
                ModConfig.data.hudY = mouseY - 5;
            }

            context.method_25294(x - 2, y - 2, x + textWidth + 2, y + 10, 0x88000000);
            context.method_25303(this.field_22793, PREVIEW_TEXT, x, y, -1);

            context.method_25300(this.field_22793, "§7Przeciągnij napis myszką, aby zmienić pozycję. §aESC §7zapisuje.", this.field_22789 / 2, 20, -1);
        }

        @Override
        public void method_25419() {
            // Saves before the parent close runs, so the dragged position persists.
            ModConfig.save();
            super.method_25419();
        }

        @Override public boolean method_25421() { return false; }
    }
