/*
 * Sets the highlighted text on the activity's content view and, when an offset is given, scrolls
 * to that offset's line once. The activity's didScrollToHighlight flag, set here, blocks repeat
 * scrolls on later refreshes.
 */
package com.dradedex.mrga.feature.savedarticles.detail

import android.text.SpannableString
import android.widget.TextView

/**
 * Shows the highlighted string and scrolls once to the given offset.
 */
class ScrollToHighlight(
        private val activity: SavedArticleReaderActivity,
        private val string: SpannableString,
        private val offset: Int?,
) {
    fun scroll() {
        activity.binding.content.setText(string, TextView.BufferType.SPANNABLE)

        if (offset != null && !activity.didScrollToHighlight) {
            // Scroll to the highlighted text.
            val topOfScrollView = activity.binding.content.top
            val offsetLine = activity.binding.content.layout.getLineForOffset(offset)
            val position = offsetLine + 0.5
            val scrollTo = (position * activity.binding.content.lineHeight).toInt()
            val scrollView = activity.binding.scrollView
            scrollView.smoothScrollBy(
                    0 - scrollView.scrollX,
                    topOfScrollView + scrollTo - scrollView.scrollY,
                    250
            )
            activity.didScrollToHighlight = true
        }
    }
}
