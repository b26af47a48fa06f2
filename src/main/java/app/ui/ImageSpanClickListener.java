/*
 * Makes an image in styled text clickable. The span is built with a URL, but a click ignores it
 * and opens the full-screen viewer on the wrapped ImageSpan's source instead. An image span
 * without a source makes the click do nothing.
 */
package app.ui;

import android.app.Activity;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSpanClickListener extends URLSpan {

    public final ImageSpan imageSpan;
    public final Activity activity;

    public ImageSpanClickListener(ImageSpan span, Activity activity, String url) {
        super(url);
        this.imageSpan = span;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final String imageUrl = imageSpan.getSource();
        if (imageUrl != null) {
            ImageViewerHelper.INSTANCE.showImageViewer(activity, imageUrl, null);
        }
    }
}
