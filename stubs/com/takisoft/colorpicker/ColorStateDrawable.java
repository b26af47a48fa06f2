// Stands in for colorpicker's (com.takisoft.colorpicker, not served here) swatch: the layers with the first one tinted
// in the colour, as preferencex's ColorPickerPreference shows its value.
package com.takisoft.colorpicker;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class ColorStateDrawable extends LayerDrawable {

    public ColorStateDrawable(Drawable[] layers, int color) {
        super(layers);
        if (layers.length > 0 && layers[0] != null) layers[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
