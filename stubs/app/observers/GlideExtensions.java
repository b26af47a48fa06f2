// Stand-in for the R8 outline of Glide's BaseRequestOptions.placeholder(Drawable) under the first commit's
// renamed name app.observers.GlideExtensions: applyDrawable and withPlaceholder set the placeholder.
package app.observers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.BaseRequestOptions;

public final class GlideExtensions {
    private GlideExtensions() {
    }

    public static BaseRequestOptions<?> applyDrawable(BaseRequestOptions<?> options, Drawable placeholder) {
        return options.placeholder(placeholder);
    }

    public static BaseRequestOptions<?> withPlaceholder(BaseRequestOptions<?> options, Drawable placeholder) {
        return options.placeholder(placeholder);
    }
}
