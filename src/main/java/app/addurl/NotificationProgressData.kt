package app.addurl

/** One progress notice of the article downloader: the page being saved, its title, its feed and its progress. */
data class NotificationProgressData(
    val url: String,
    val title: String,
    val feedName: String?,
    val subProgress: Int
)
