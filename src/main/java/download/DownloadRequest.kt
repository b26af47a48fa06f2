package download

import app.addurl.DownloadInput

/** A request to save an article (its link is its id) for offline reading, with its audio when [audioMeta] is set. */
data class DownloadRequest(
    val articleId: String,
    val audioMeta: AudioMeta? = null,
) {
    /** The downloader's input for this article. */
    fun toDownloadInput(): DownloadInput = DownloadInput(articleId, null, null)
}
