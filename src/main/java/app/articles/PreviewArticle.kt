package app.articles

/** An item of a feed's preview list: the article's link and title, and whether tapping it opens it. */
data class PreviewArticle(val link: String, val title: String, val isClickable: Boolean)
