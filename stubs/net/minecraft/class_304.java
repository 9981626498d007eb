// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int key;
    private int timesPressed;

    public class_304(String id, int key, class_11900 category) {
        this.key = key;
        ALL.add(this);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /**
     * Gives the key code as a character, not Minecraft's translated key name.
     */
    public class_2561 method_16007() {
        return class_2561.method_43470(String.valueOf((char) key));
    }

    public static void press(int key) {
        for (class_304 binding : ALL) {
            if (binding.key == key) binding.timesPressed++;
        }
    }

    public static class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
