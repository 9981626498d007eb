/*
 * Exposes field_7761 of class_1703, a class_2371 of class_1735, through getSlots so outside code
 * can read the list.
 */
package pl.selnebex.kostka.bklore.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_2371;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1703.class)
public interface ScreenHandlerAccessor {
  @Accessor("field_7761")
  class_2371<class_1735> getSlots();
}
