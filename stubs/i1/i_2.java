// Stand-in for an R8 outline (HtmlCompat.fromHtml + Intrinsics.checkNotNullExpressionValue + toString) under the first commit's renamed name i1.i_2.
package i1;

import android.text.Html;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    private i_2() {
    }

    public static String a(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler, String expression) {
        Spanned spanned = HtmlCompat.fromHtml(source, flags, imageGetter, tagHandler);
        Intrinsics.checkNotNullExpressionValue(spanned, expression);
        return spanned.toString();
    }
}
