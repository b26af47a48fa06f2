/*
 * List entry wrapping one Event, with equality and hash delegated to that Event.
 */
package app.assistant;

import com.dradedex.mrga.feature.assistant.events.Event;

import java.util.Objects;

public final class EventItem extends AssistantItem {
    public final Event event;

    public EventItem(Event event) {
        super(null);
        this.event = event;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventItem)) {
            return false;
        }
        EventItem other = (EventItem) o;
        if (!Objects.equals(event, other.event)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode dereferences event, so an item kept in a hashed collection needs a non-null
        // event.
        return event.hashCode();
    }

    @Override
    public String toString() {
        return "Event(event=" + event + ')';
    }
}
