package entity

import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType

/** An article blocked by a feed's keyword filter, [type] saying which filter (a new row: its id is given by the database). */
fun NorreLorEntity(
    title: String,
    link: String,
    blockedTime: Long,
    type: KeywordFilterType,
    keywords: List<String>,
    feedId: Long,
    feedName: String,
): NorreLorEntity = NorreLorEntity(0L, link, title, blockedTime, type, keywords, feedId, feedName)

/**
 * A new feed of the app's catalogue, as the app-launch sync adds them (ProcessLifeCycleObserver): [title] is its
 * name, [sourceType] its type; [managedByMercury] marks a feed the app added itself (a default feed),
 * [iCloudSyncEnabled] whether its new articles are notified, [hasNewItems] whether the user has edited it.
 */
fun FeedEntity(
    url: String,
    domain: String,
    title: String,
    description: String?,
    sourceType: com.dradedex.mrga.store.entities.SourceType,
    iconUrl: String?,
    managedByMercury: Boolean,
    iCloudSyncEnabled: Boolean,
    hasNewItems: Boolean,
): FeedEntity = FeedEntity(
    url, title, description, domain, iconUrl, iCloudSyncEnabled, managedByMercury, hasNewItems,
    0L, -1L, sourceType, emptyList(), emptyList()
)
