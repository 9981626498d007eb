// Stand-in for Minecraft's TextRenderer: 6 px a character, § codes take none.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return 6 * text.replaceAll("§.", "").length();
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }
}
