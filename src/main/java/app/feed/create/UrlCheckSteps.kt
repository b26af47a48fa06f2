package app.feed.create

import com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel

// The create-feed view model's steps under the names and named arguments it calls them with.

/** Reads the downloaded page of [url] as a feed (or finds the feed it links to) with the keyword filters. */
fun FeedDocumentMapper(
    url: String,
    blockedKeywords: List<String>,
    allowedKeywords: List<String>,
    viewModel: UrlCheckerViewModel,
    vararg none: Unit,
): io.reactivex.functions.Function<org.jsoup.nodes.Document, FeedResult> {
    // Lists of Any, so that the Java class is called here and not this function again (List<String> fits it better)
    val mapper = FeedDocumentMapper(url, blockedKeywords as List<Any?>, allowedKeywords as List<Any?>, viewModel)
    return io.reactivex.functions.Function { document -> mapper.apply(document) as FeedResult }
}

/** Reports a failed check of [url] to the view model (an alternate feed link, a login, or the error). */
fun UrlCheckErrorHandler(
    viewModel: UrlCheckerViewModel,
    url: String,
    allowAuthRetry: Boolean,
    vararg none: Unit,
): io.reactivex.functions.Consumer<Throwable> {
    val handler = UrlCheckErrorHandler(viewModel, allowAuthRetry, url)
    return io.reactivex.functions.Consumer { error -> handler.accept(error) }
}
