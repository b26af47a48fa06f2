package app.saved.list

import entity.SavedArticle

abstract class ArticleEvent(@JvmField val article: SavedArticle)
{
    // The Java routes (ArticleDetailRoute, ArticleListRoute) pass a second, unused argument.
    constructor(article: SavedArticle, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(article)
}
