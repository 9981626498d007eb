// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
