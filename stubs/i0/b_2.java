// Stand-in for androidx.core.text.HtmlCompat under the first commit's renamed name i0.b_2: a = fromHtml.
package i0;

import android.text.Html;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class b_2 {
    private b_2() {
    }

    public static Spanned a(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return HtmlCompat.fromHtml(source, flags, imageGetter, tagHandler);
    }
}
