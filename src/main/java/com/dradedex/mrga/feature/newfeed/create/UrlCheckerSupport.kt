package com.dradedex.mrga.feature.newfeed.create

import app.feed.create.FeedResult

// Helpers of the create-feed view model: the keyword updates read and copy the current result.

/** The feed of the current result, or null while none has loaded or the last check failed. */
internal fun Result<FeedResult>?.getOrNull(): FeedResult? = this?.getOrNull()

/** The result with other keyword filters. */
internal fun FeedResult.copy(
    allowedKeywords: List<String> = this.allowedKeywords,
    blockedKeywords: List<String> = this.blockedKeywords,
): FeedResult = FeedResult(url, name, domain, iconUrl, description, isNotifEnabled, feedType, blockedKeywords, allowedKeywords)
