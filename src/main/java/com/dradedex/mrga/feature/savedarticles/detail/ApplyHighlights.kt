/*
 * Re-marks saved highlights on an article's spannable text, then shows it. Old background and
 * clickable spans are stripped, and each highlight range gets a theme-colored background plus a
 * clickable span that opens the highlights. The highlight matching the intent's "highlight_id"
 * extra gives the offset passed to ScrollToHighlight on the main dispatcher.
 */
package com.dradedex.mrga.feature.savedarticles.detail

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.core.content.ContextCompat
import app.savedarticles.OpenHighlightsLambda
import app.reader2.ReaderTheme
import app.ui.resolveReaderTheme
import app.util2.isAmoledBlack
import feature.view.widgets.NoUnderlineClickableSpan
import com.dradedex.plenary.R
import entity.Highlight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the highlight spans of the string with the current highlights
 * and shows it on the main thread.
 */
class ApplyHighlights(
        private val activity: SavedArticleReaderActivity,
        private val string: SpannableString,
        private val highlights: List<Highlight>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val readerTheme = activity.prefsFlow()
                .resolveReaderTheme(activity)
        val preferences = activity.sharedPreferences()
        val backgroundColor = when (readerTheme) {
            ReaderTheme.DARK -> {
                when (preferences.isAmoledBlack()) {
                    true -> ContextCompat.getColor(activity, R.color.lime_800)
                    false -> ContextCompat.getColor(activity, R.color.lime_800)
                }
            }
            ReaderTheme.SEPIA -> ContextCompat.getColor(activity, R.color.yellow_a450)
            ReaderTheme.LIGHT -> ContextCompat.getColor(activity, R.color.yellow_a450)
        }

        // Stripping earlier spans first lets this run repeatedly: otherwise each run would stack
        // more spans and keep marking highlights that have since been removed.
        val existingSpans = string.getSpans(0,
                string.length,
                BackgroundColorSpan::class.java)
        existingSpans.forEach { span -> string.removeSpan(span) }

        val existingSpans1 = string.getSpans(0,
                string.length,
                NoUnderlineClickableSpan::class.java)
        existingSpans1.forEach { span -> string.removeSpan(span) }

        // Each highlight's start..end must lie within the text, with start not past end, or
        // setSpan throws.
        highlights.forEach { highlight ->
            string.setSpan(
                    BackgroundColorSpan(backgroundColor),
                    highlight.start,
                    highlight.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Make each highlight clickable.
            string.setSpan(NoUnderlineClickableSpan(OpenHighlightsLambda(activity) as () -> Unit),
                    highlight.start,
                    highlight.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Highlight to open is located in intent extra.
        val highlightId: Int = activity.intent.getIntExtra("highlight_id", -1)
        // Without the extra the id is -1, so unless some highlight has id -1 the offset is null
        // and no scroll happens.
        val highlight = highlights.find { feed -> feed.id == highlightId }

        // Setting text and scrolling touch views, which must run on the main thread.
        withContext(Dispatchers.Main) {
            ScrollToHighlight(activity, string, highlight?.start).scroll()
        }
    }
}
