package com.dradedex.mrga.feature.assistant.list

/** A site of the RSS assistant (the feed search's name for [FeedSource]). */
typealias Site = FeedSource
