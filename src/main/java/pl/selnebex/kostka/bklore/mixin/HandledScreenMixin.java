/*
 * Hooks the end of class_465's method_25394 and adds a helper that marks a 16×16 slot area. The
 * two shadowed fields give the offset that turns a slot's relative coordinates into absolute
 * screen ones.
 */
package pl.selnebex.kostka.bklore.mixin;

import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {

  /**
   * Offsets added to slot.field_7873 and slot.field_7872 in drawHighlight.
   */
  @Shadow
  protected int field_2776;
  @Shadow
  protected int field_2800;

  @Inject(method = "method_25394", at = @At("TAIL"))
  private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
  }

  /**
   * Fills the 16×16 area, then draws a 1-pixel border over it. The left and right edges span only
   * y+1 to y+15, so no corner pixel is drawn twice. With an offset of 100 and slot x 8, the box
   * runs from 108 to 124.
   */
  private void drawHighlight(class_332 context, class_1735 slot, int borderColor, int fillColor) {
    int realX = this.field_2776 + slot.field_7873;
    int realY = this.field_2800 + slot.field_7872;
    context.method_25294(realX, realY, realX + 16, realY + 16, fillColor);
    context.method_25294(realX, realY, realX + 16, realY + 1, borderColor);
    context.method_25294(realX, realY + 15, realX + 16, realY + 16, borderColor);
    context.method_25294(realX, realY + 1, realX + 1, realY + 15, borderColor);
    context.method_25294(realX + 15, realY + 1, realX + 16, realY + 15, borderColor);
  }
}
