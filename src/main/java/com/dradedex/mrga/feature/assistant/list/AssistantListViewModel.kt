/*
 * Builds the assistant list once, when the view model is created, on the IO dispatcher. The list
 * holds the active events from the stored events JSON, then every FeedSource as a popular site. A
 * header item comes before each section, and the events section, header included, is left out when
 * no event qualifies. The finished list is posted to the LiveData on the main thread, so observers
 * receive one complete value.
 */
package com.dradedex.mrga.feature.assistant.list

import android.content.SharedPreferences
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assistant.AssistantItem
import app.assistant.EventItem
import app.assistant.HeaderItem
import app.assistant.PopularSiteItem
import app.ui.AssetReader
import com.dradedex.mrga.feature.assistant.events.Event
import com.dradedex.plenary.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import f9.CountryLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.squareup.moshi.Types

/**
 * Responsible for loading all the events and popular sites
 * to be displayed by the list.
 */
class AssistantListViewModel @ViewModelInject constructor(
        prefs: SharedPreferences,
        private val moshi: Moshi,
        private val assetReader: AssetReader // To fetch the country list for flags
): ViewModel() {

    private val liveEvents = MutableLiveData<List<AssistantItem>>()
    val events: LiveData<List<AssistantItem>> = liveEvents

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val items = mutableListOf<AssistantItem>()

                // Add all events first
                val eventsPref = prefs.getString(
                        "events",
                        null
                )

                val eventType = Types.newParameterizedType(List::class.java, Event::class.java)
                val eventAdapter: JsonAdapter<List<Event>> = moshi.adapter(eventType)
                // A missing or blank pref, or JSON that parses to null, leaves events null, which
                // skips the events section.
                var events = if (eventsPref != null && eventsPref.isNotBlank()) {
                    // The comparisons are strict and use each event's createdAt, not the clock, so
                    // an event whose startDate equals createdAt is dropped.
                    eventAdapter.fromJson(eventsPref)?.filter {
                        // Ensure the event has already started, but not ended yet.
                        it.startDate.before(it.createdAt) && it.endDate.after(it.createdAt)
                    }
                } else {
                    null
                }

                if (events != null && events.isNotEmpty()) {
                    // Load countries and map flag emojis
                    val countries = CountryLoader.load(assetReader)

                    // Add events with flag tags
                    items.add(
                            HeaderItem(R.string.assistant_events_title)
                    )

                    // The map sets flagTag on each event in place and returns the same object; the
                    // list is then sorted ascending by sortOrder.
                    events = events.map { event ->
                        if (event.countryIds.size == 1) {
                            val country = countries.find {
                                it.id == event.countryIds.first().toInt()
                            }
                            event.flagTag = country?.flag
                        }
                        else {
                            event.flagTag = "\ud83c\udf0e"
                        }
                        event
                    }.sortedBy {
                        it.sortOrder
                    }

                    items.addAll(
                            events.map {
                                EventItem(it)
                            }
                    )
                }

                // Add all popular sites
                items.add(
                        HeaderItem(R.string.assistant_list_title)
                )
                val sites = mutableListOf<AssistantItem>()
                // Every FeedSource value becomes a site, in the enum's declaration order.
                FeedSource.values().forEach { feedSource ->
                    sites.add(
                            PopularSiteItem(feedSource)
                    )
                }
                items.addAll(sites)

                withContext(Dispatchers.Main) {
                    // Setting value has to happen on the main thread, which is why the code
                    // switches back from IO here.
                    liveEvents.value = items
                }
            }
        }
    }
}
