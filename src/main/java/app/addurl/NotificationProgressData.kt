package app.addurl

/** One progress notice of the article downloader: the page being saved, its title, its feed and its progress. */
data class NotificationProgressData(
    val url: String,
    val title: String,
    val feedName: String?,
    val subProgress: Int
) {
    /** The page being saved (its key among the active downloads). */
    val link: String get() = url

    /** The download's progress in percent; -1 once it failed. */
    val progress: Int get() = subProgress
}
