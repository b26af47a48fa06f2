/*
 * Stands in for StfalconImageViewer's ImageViewerDialog (com.github.stfalcon-studio:StfalconImageViewer, served
 * by no Maven registry): a full-screen dialog that shows the first image over the backdrop colour, with the
 * overlay view on top; a tap on the image closes it. (No zooming, paging or swipe-to-dismiss.)
 */
package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public class ImageViewerDialog<T> {
    public final Dialog dialog;
    /** Whether the viewer covers the status bar too. */
    public boolean isFullScreen;

    public ImageViewerDialog(Context context, BuilderData<T> builderData) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builderData.backgroundColor);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(view -> dialog.dismiss());
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builderData.overlayView != null) {
            if (builderData.overlayView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builderData.overlayView.getParent()).removeView(builderData.overlayView);
            }
            root.addView(builderData.overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!builderData.images.isEmpty()) {
            builderData.imageLoader.loadImage(imageView, builderData.images.get(0));
        }
        dialog.setContentView(root);
        isFullScreen = builderData.shouldStatusBarHide;
    }

    public void show() {
        if (!isFullScreen && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
