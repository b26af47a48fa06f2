/*
 * Gives a Material Chip's view the outline of its chip drawable so shadows and clipping follow the
 * chip's shape. When the chip has no drawable, the outline's alpha is set to zero, which leaves no
 * visible shadow.
 */
package ui.chip.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {
  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @Override
  @TargetApi(21)
  public void getOutline(View view, Outline outline) {
    if (chip.getChipDrawable() != null) {
      chip.getChipDrawable().getOutline(outline);
    } else {
      outline.setAlpha(0.0f);
    }
  }
}
