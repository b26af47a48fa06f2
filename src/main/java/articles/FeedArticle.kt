package articles

/**
 * An article of a synced feed as the sync's picture loader (ActionDispatcher's SyncService case, started by
 * [app.evsato.SyncMapper]) sees it: the article about to be stored, [entity.ArticleUpdateEntity].
 */
typealias FeedArticle = entity.ArticleUpdateEntity
