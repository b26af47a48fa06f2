package qa

/** A fetched feed as the sync's keyword filter reads it: the parser's feed (its items are `listItems`). */
typealias RssContent = app.parser.ParsedFeed

/** One item of a fetched feed. */
typealias RssItem = feed.FeedItem
