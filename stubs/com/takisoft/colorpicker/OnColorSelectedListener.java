// Stands in for colorpicker's (com.takisoft.colorpicker, not served here) listener of the picked colour.
package com.takisoft.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
