// Stands in for colorpicker's (com.takisoft.colorpicker, not served here) dialog: the colours as a grid of swatches;
// a tap reports the colour to the listener and closes the dialog.
package com.takisoft.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class ColorPickerDialog extends AlertDialog {

    public ColorPickerDialog(Context context, OnColorSelectedListener listener, Params params) {
        super(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        GridView grid = new GridView(context);
        grid.setNumColumns(params.columns);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() { return params.colors.length; }
            public Object getItem(int position) { return params.colors[position]; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) {
                View swatch = convertView != null ? convertView : new View(context);
                swatch.setLayoutParams(new GridView.LayoutParams(size, size));
                swatch.setBackground(new ColorDrawable(params.colors[position]));
                if (params.descriptions != null && position < params.descriptions.length) {
                    swatch.setContentDescription(params.descriptions[position]);
                }
                swatch.setAlpha(params.colors[position] == params.selectedColor ? 1f : 0.6f);
                return swatch;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            listener.onColorSelected(params.colors[position]);
            dismiss();
        });
        setView(grid);
    }

    public static class Params {
        int selectedColor = Color.BLACK;
        int[] colors = new int[0];
        CharSequence[] descriptions;
        int columns = 4;

        public static class Builder {
            private final Params params = new Params();

            public Builder(Context context) { }

            public Builder setSelectedColor(int color) { params.selectedColor = color; return this; }

            public Builder setColors(int[] colors) { params.colors = colors; return this; }

            public Builder setColorContentDescriptions(CharSequence[] descriptions) { params.descriptions = descriptions; return this; }

            public Builder setSize(int size) { return this; }

            public Builder setSortColors(boolean sort) { return this; }

            public Builder setColumns(int columns) { if (columns > 0) params.columns = columns; return this; }

            public Params build() { return params; }
        }
    }
}
