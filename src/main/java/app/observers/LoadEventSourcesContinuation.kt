package app.observers

import com.dradedex.mrga.feature.assistant.events.sources.EventSource
import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadEventSources(model: EventSourcesModel, eventId: Int) {
    // Reading preferences and parsing JSON run on the IO dispatcher, off the main thread.
    withContext(Dispatchers.IO) {
        // Type erasure hides List's element type, so Moshi needs an explicit List<EventSource>
        // type to build the adapter.
        val type = Types.newParameterizedType(
            List::class.java,
            EventSource::class.java
        )
        val eventSourcesAdapter: JsonAdapter<List<EventSource>> = model.moshi
            .adapter(type)

        val sourceList = with(model.prefs) {
            val eventSourcesJson = getString("event_sources", null)
            // A missing or blank stored string yields null sources and is never handed to the
            // parser.
            if (eventSourcesJson?.isBlank() ?: true) {
                null
            } else {
                eventSourcesJson
                    ?.let(eventSourcesAdapter::fromJson)
                    ?.filter { it.eventId == eventId }
            }
        }

        // The result is published on the Main dispatcher; a null list stays null rather than
        // becoming empty.
        withContext(Dispatchers.Main) {
            model.mutableSources.value = sourceList?.sortedWith(Comparator { e1, e2 ->
                compareValues(e1.sourceName, e2.sourceName)
            })
        }
    }
}

/**
 * The coroutine that the events-sources screen launches in its view model's scope: loads the event's sources into the
 * model (the block handed to `launch`; the third argument is the completion, which `launch` supplies itself).
 */
class LoadEventSourcesContinuation(
    private val model: EventSourcesModel,
    private val eventId: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadEventSources(model, eventId)
    }
}
