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
