package app.observers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/** Glide requests of the list rows' images. */
public final class ImageObservers {
    private ImageObservers() {
    }

    /** [request] showing [placeholder] (a letter avatar) until the image is loaded. */
    public static <T> RequestBuilder<T> withPlaceholder(RequestBuilder<T> request, Drawable placeholder) {
        return request.placeholder(placeholder);
    }
}
