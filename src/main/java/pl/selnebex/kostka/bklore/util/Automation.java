/*
 * Runs the automation features on each tick call, each gated by its own ModConfig flag, and does
 * nothing while field_1724 or field_1687 is null. Brushing interacts with the targeted entity
 * whenever Compat reports a brush in the main hand and an armadillo as the target. Repair sends a
 * command on every second call.
 */
package pl.selnebex.kostka.bklore.util;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import pl.selnebex.kostka.bklore.compat.Compat;

public class Automation {
  /**
   * Shared across calls and reset only after a send; it keeps its count while autoRepair is off.
   */
  private static int repairTickCounter = 0;

  public static void tick(class_310 client) {
    if (client.field_1724 == null || client.field_1687 == null) return;

    if (ModConfig.data.armadilloSpammer) handleArmadilloSpam(client);

    if (ModConfig.data.autoRepair) handleAutoRepair(client);
  }

  private static void handleArmadilloSpam(class_310 client) {
    class_1799 stack = client.field_1724.method_6047();
    if (!Compat.isBrush(stack)) return; //Jeśli to nie szczotka to wychodzimy

    class_1297 target = Compat.getTargetEntity(client);
    if (target != null && Compat.isArmadillo(target)) Compat.interactEntity(client, target);
  }

  private static void handleAutoRepair(class_310 client) {
    repairTickCounter++;
    // The command goes out on calls 2, 4, 6 and so on, which is every other tick.
    if (repairTickCounter >= 2) {
      Compat.sendCommand(client, "repair");
      repairTickCounter = 0;
    }
  }
}
