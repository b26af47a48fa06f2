// Stand-in for com.bumptech.glide.request.RequestOptions under the first commit's renamed name
// imageoptions.RequestOptions: E = circleCropTransform.
package imageoptions;

public final class RequestOptions {
    private RequestOptions() {
    }

    public static com.bumptech.glide.request.RequestOptions E() {
        return com.bumptech.glide.request.RequestOptions.circleCropTransform();
    }
}
