/*
 * Stands in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, served by no Maven
 * registry): a full-screen viewer for images, built with its Builder. Only what the app calls is here.
 */
package com.stfalcon.imageviewer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import java.util.List;

public class StfalconImageViewer<T> {
    private final ImageViewerDialog<T> dialog;

    StfalconImageViewer(Context context, BuilderData<T> builderData) {
        this.dialog = new ImageViewerDialog<>(context, builderData);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final BuilderData<T> data;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.data = new BuilderData<>(images, imageLoader);
        }

        public Builder<T> withHiddenStatusBar(boolean hidden) {
            data.shouldStatusBarHide = hidden;
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            data.overlayView = view;
            return this;
        }

        public Builder<T> withBackgroundColor(int color) {
            data.backgroundColor = color;
            return this;
        }

        public Builder<T> withTransitionFrom(ImageView imageView) {
            data.imageView = imageView;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(context, data);
            viewer.show();
            return viewer;
        }
    }
}
