/*
 * Holds one source linked to an event, read by a generated Moshi adapter, and keys list rows by
 * its primary feed URL.
 */
package com.dradedex.mrga.feature.assistant.events.sources

import app.ui.sheet.Keyed
import com.squareup.moshi.JsonClass

/**
 * Represents a source tied to an event.
 */
@JsonClass(generateAdapter = true)
data class EventSource(
        val eventId: Int,
        val sourceName: String,
        val sourceImageUrl: String,
        val rssInfoUrl: String? = null,
        val primaryFeedUrl: String,
        val sourceDomain: String
) : Keyed {

    fun isRssInfoBlank(): Boolean {
        return rssInfoUrl.isNullOrBlank()
    }

    /**
     * Two sources that share a primary feed URL get the same key.
     */
    override fun key(): Any {
        return primaryFeedUrl
    }
}
