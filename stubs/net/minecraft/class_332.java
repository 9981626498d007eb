// Stand-in for Minecraft's DrawContext: keeps what is drawn, a line each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /**
     * Fixed here, whereas Minecraft gives the scaled window size.
     */
    static final int WIDTH = 480, HEIGHT = 270;
    public final List<String> drawn = new ArrayList<>();

    public int method_51421() {
        return WIDTH;
    }

    public int method_51443() {
        return HEIGHT;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d %d %d %d %08x", x1, y1, x2, y2, color));
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        method_25303(textRenderer, text.getString(), x, y, color);
    }

    /**
     * Records only the text and position, and the colour is dropped.
     */
    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add("text " + x + " " + y + " " + text);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }
}
