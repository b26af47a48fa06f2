package app.observers

import com.dradedex.mrga.feature.feedpreview.FeedPreviewViewModel

/** The text resource that tells why a feed preview failed (shown by the preview's observer). */
val FeedPreviewViewModel.UiState.Error.message: Int
    get() = msg
