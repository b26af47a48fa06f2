package com.dradedex.mrga.feature.assistant.events

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A current news event from the backend (stored as JSON in the "events" preference): shown in the assistant hub
 * while it runs ([startDate] to [endDate]); [countryIds] name the countries it concerns, whose flag the hub shows.
 */
@JsonClass(generateAdapter = true)
data class Event(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val sortOrder: Int,
    @JvmField val subtitle: String? = null,
    @JvmField val startDate: Date,
    @JvmField val endDate: Date,
    @JvmField val description: String? = null,
    @JvmField val countryIds: List<Int>
) {
    /** When this event was read: it is shown if it has started and not ended by then. */
    @Transient
    @JvmField
    val createdAt: Date = Date()

    /** The flag (emoji) of the event's country, or a globe for an event of several countries. */
    @Transient
    @JvmField
    var tag: String? = null

    var flagTag: String?
        get() = tag
        set(value) {
            tag = value
        }
}
