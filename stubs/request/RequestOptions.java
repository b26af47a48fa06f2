// Stand-in for com.bumptech.glide.request.RequestOptions under the first commit's renamed name
// request.RequestOptions: E and circleCropTransform = circleCropTransform, defaultOptions = a new
// RequestOptions (no transformation).
package request;

public final class RequestOptions {
    private RequestOptions() {
    }

    public static com.bumptech.glide.request.RequestOptions E() {
        return com.bumptech.glide.request.RequestOptions.circleCropTransform();
    }

    public static com.bumptech.glide.request.RequestOptions circleCropTransform() {
        return com.bumptech.glide.request.RequestOptions.circleCropTransform();
    }

    public static com.bumptech.glide.request.RequestOptions defaultOptions() {
        return new com.bumptech.glide.request.RequestOptions();
    }
}
