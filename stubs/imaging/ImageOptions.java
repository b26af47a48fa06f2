// Stand-in for com.bumptech.glide.request.RequestOptions under the first commit's renamed name
// imaging.ImageOptions: create = circleCropTransform (the feed icon's options, as on the edit-feed screen).
package imaging;

import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions {
    private ImageOptions() {
    }

    public static RequestOptions create() {
        return RequestOptions.circleCropTransform();
    }
}
