// Stand-in for com.bumptech.glide.request.RequestOptions under the first commit's renamed name j3.h_2:
// E = circleCropTransform.
package j3;

import com.bumptech.glide.request.RequestOptions;

public final class h_2 {
    private h_2() {
    }

    public static RequestOptions E() {
        return RequestOptions.circleCropTransform();
    }
}
