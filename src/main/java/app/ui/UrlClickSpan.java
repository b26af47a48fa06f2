/*
 * Makes a link clickable by handing its URL to a callback instead of opening it: a click reads the
 * wrapped URLSpan's URL and passes it on. A null URL fails the not-null check and throws before
 * the callback runs.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UrlClickSpan extends ClickableSpan {
    public final Function1<? super String, Unit> callback;
    public final URLSpan span;

    public UrlClickSpan(Function1<? super String, Unit> callback, URLSpan span) {
        this.callback = callback;
        this.span = span;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Function1<? super String, Unit> function1 = callback;
        final String url = span.getURL();
        Intrinsics.checkNotNullExpressionValue(url, "span.url");
        function1.invoke(url);
    }
}
