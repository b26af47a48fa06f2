package app.evsato

import app.parser.ParsedFeed
import entity.FeedEntity
import feed.FeedItem

/** The feed's blocked keywords (none when unset), as the sync's keyword filter reads them. */
val FeedEntity.blockedKeywordsList: List<String>
    get() = blockedKeywords ?: emptyList()

/** The feed's allowed keywords (none when unset): when there are some, an item must match one of them. */
val FeedEntity.allowedKeywordsList: List<String>
    get() = allowedKeywords ?: emptyList()

/** The items of a fetched feed, in document order. */
val ParsedFeed.listItems: List<FeedItem>?
    get() = items

/** The item's title, empty when the feed gave none. */
fun FeedItem.title(): String = title ?: ""

/** The item's key: the link its article is stored and deleted under (the link, else the guid, enclosure or feed link). */
fun FeedItem.link(): String? = link ?: guid ?: enclosureUrl ?: originUrl
