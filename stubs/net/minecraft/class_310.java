// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public class_1297 field_1692;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public class_636 field_1761;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Stores and sizes the screen only, whereas Minecraft also calls the screen's init.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.field_22793 = field_1772;
            screen.field_22789 = class_332.WIDTH;
            screen.field_22790 = class_332.HEIGHT;
        }
    }
}
