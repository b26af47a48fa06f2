/*
 * Stands in for StfalconImageViewer's BuilderData (com.github.stfalcon-studio:StfalconImageViewer, served by
 * no Maven registry): what the viewer is to show and how.
 */
package com.stfalcon.imageviewer.viewer.builder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class BuilderData<T> {
    public final List<T> images;
    public final ImageLoader<T> imageLoader;
    public int backgroundColor = Color.BLACK;
    public View overlayView;
    /** The image on screen that the viewer opens from. */
    public ImageView imageView;
    public boolean usePageIndicator = true;
    public boolean shouldStatusBarHide = true;

    public BuilderData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }
}
