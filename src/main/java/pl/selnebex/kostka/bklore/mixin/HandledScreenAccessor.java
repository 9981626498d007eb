/*
 * Exposes the non-public field_2787 of class_465 through a getter for code outside that class.
 */
package pl.selnebex.kostka.bklore.mixin;

import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface HandledScreenAccessor {
  @Accessor("field_2787")
  class_1735 getFocusedSlot();
}
