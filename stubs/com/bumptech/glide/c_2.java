// Stand-in for com.bumptech.glide.Glide under the first commit's renamed name com.bumptech.glide.c_2:
// b = get(Context), f = with(View).
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class c_2 {
    private c_2() {
    }

    public static Glide b(Context context) {
        return Glide.get(context);
    }

    public static RequestManager f(View view) {
        return Glide.with(view);
    }
}
