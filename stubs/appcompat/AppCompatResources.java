// Stand-in for androidx.appcompat.content.res.AppCompatResources under the first commit's renamed name
// appcompat.AppCompatResources: getDrawable, handed on.
package appcompat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
