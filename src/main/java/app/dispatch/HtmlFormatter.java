package app.dispatch;

import android.text.Html;

import androidx.core.text.HtmlCompat;

/** Turns a piece of HTML (an article title) into its plain text. */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    /**
     * The text of [html], rendered with [flags] (HtmlCompat's), [imageGetter] and [tagHandler] (either may
     * be null); [what] names the call for the error raised when there is no text.
     */
    public static String fromHtml(String html, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler,
            String what) {
        if (html == null) {
            throw new NullPointerException(what);
        }
        return HtmlCompat.fromHtml(html, flags, imageGetter, tagHandler).toString();
    }
}
