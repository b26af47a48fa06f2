package app.dispatch

import articles.FeedArticle

// The names under which the sync's picture loader (ActionDispatcher) reads a synced article.

/** Where the article's picture is looked for when it has no link of its own: its picture's address. */
val FeedArticle.url: String?
    get() = image
