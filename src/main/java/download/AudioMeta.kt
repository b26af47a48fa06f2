package download

/** What the downloader keeps of an article's audio when it saves the article with its media. */
data class AudioMeta(
    val id: String?,
    val title: String?,
    val feedTitle: String?,
    val link: String?,
    val imageUrl: String?,
    val mediaUrl: String?,
    val feedImage: String?,
    val feedColor: Int?,
)
