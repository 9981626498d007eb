// Stand-in for Minecraft's Slot.
package net.minecraft;

public class class_1735 {
    public int field_7873;
    public int field_7872;
}
