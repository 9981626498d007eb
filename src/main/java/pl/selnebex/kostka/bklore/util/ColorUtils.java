package pl.selnebex.kostka.bklore.util;

import net.minecraft.class_2561;

public class ColorUtils {
    // "&a" becomes "§a"; an & before anything that is not a formatting code stays
    public static class_2561 translateColorCodes(String text) {
        // Only lowercase codes convert; "&A" or "&K" stays as typed.
        return class_2561.method_43470(text.replaceAll("&([0-9a-fk-or])", "§$1"));
    }
}
