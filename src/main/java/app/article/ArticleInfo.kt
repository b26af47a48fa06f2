package app.article

import net.dankito.readability4j.Readability4J

/** What the readability extraction found in a web page: its title, byline, excerpt and readable content. */
data class ArticleInfo(
    val title: String?,
    val byline: String?,
    val excerpt: String?,
    val contentHtml: String?,
    val textContent: String?
) {

    /** The excerpt and the byline under the names the saved-article downloader reads. */
    val description: String? get() = excerpt
    val author: String? get() = byline

    companion object {

        /** Runs Mozilla's readability algorithm over the page's HTML; null when it finds no readable content. */
        @JvmStatic
        fun extract(url: String, html: String): ArticleInfo? {
            val article = Readability4J(url, html).parse()
            val content = article.content ?: return null
            return ArticleInfo(article.title, article.byline, article.excerpt, content, article.textContent)
        }
    }
}
