package app.addurl

/** A page to save, with what is known of it ([feedInfo]) and no tags. */
fun DownloadInput(link: String, feedInfo: FeedInfo? = null): DownloadInput = DownloadInput(link, null, feedInfo)
