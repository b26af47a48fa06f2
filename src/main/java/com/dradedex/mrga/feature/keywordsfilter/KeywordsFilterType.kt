package com.dradedex.mrga.feature.keywordsfilter

/** The sync's name for [KeywordFilterType]. */
typealias KeywordsFilterType = KeywordFilterType
