// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    private class_1799 mainHand = new class_1799(null);

    public class_1799 method_6047() {
        return mainHand;
    }

    public void hold(class_1799 stack) {
        mainHand = stack;
    }
}
