package app.observers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/** Glide helpers of the feed lists: an icon request that shows a drawable while it loads. */
public final class GlideHelper {
    private GlideHelper() {
    }

    /** The request with the drawable (a feed's initials) shown until the icon arrives. */
    public static <T> RequestBuilder<T> withPlaceholder(RequestBuilder<T> request, Drawable placeholder) {
        return request.placeholder(placeholder);
    }
}
