@file:JvmName("LinkHtml")

package ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope

/**
 * Shows [html] in [textView] with its links clickable: a tap on a link calls [onLinkClick] with the link's
 * address instead of leaving it to the system.
 */
fun setLinkHtml(
    textView: TextView,
    html: String,
    context: Context,
    disposables: CompositeDisposable,
    scope: CoroutineScope,
    onLinkClick: (String) -> Unit
) {
    val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(html.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY))
    for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        val url = span.url
        spanned.removeSpan(span)
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClick(url)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = spanned
    textView.movementMethod = LinkMovementMethod.getInstance()
}
