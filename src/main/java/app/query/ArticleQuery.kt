package app.query

/** The article lists' query settings by the names the list screen uses. */
object ArticleQuery {
    /** The orders of a list. */
    object Sort {
        /** The feeds' own order. */
        @JvmField
        val Default = data.ArticleQuery.SortOrder.Default

        /** Newest first. */
        @JvmField
        val Newest = data.ArticleQuery.SortOrder.Newest

        /** Oldest first. */
        @JvmField
        val Oldest = data.ArticleQuery.SortOrder.Oldest
    }
}
