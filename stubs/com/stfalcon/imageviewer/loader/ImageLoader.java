/*
 * Stands in for StfalconImageViewer's ImageLoader (com.github.stfalcon-studio:StfalconImageViewer, served by
 * no Maven registry): loads one image of the viewer into its ImageView.
 */
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
