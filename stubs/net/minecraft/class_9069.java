// Stand-in for Minecraft's ArmadilloEntity.
package net.minecraft;

public class class_9069 extends class_1309 {
}
