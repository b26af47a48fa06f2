/*
 * Holds two required strings, events and eventSources, read from JSON where the second is named
 * event_sources. Both are checked non-null on construction and in copy. Equality, hashing and the
 * text form are all based on those two values.
 */
package com.dradedex.mrga.feature.assistant.events;


import app.network.AppendUtil;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

@JsonClass(
        generateAdapter = true
)
public final class ResponseEvents {
    public final String eventSources;
    public final String events;

    public ResponseEvents(String str, @Json(name = "event_sources") String str2) {
        Intrinsics.checkNotNullParameter(str, "events");
        Intrinsics.checkNotNullParameter(str2, "eventSources");
        this.events = str;
        this.eventSources = str2;
    }

    /**
     * Builds a new instance from the given values; this one is left unchanged.
     */
    public final ResponseEvents copy(String str, @Json(name = "event_sources") String str2) {
        Intrinsics.checkNotNullParameter(str, "events");
        Intrinsics.checkNotNullParameter(str2, "eventSources");
        return new ResponseEvents(str, str2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseEvents)) {
            return false;
        }
        ResponseEvents responseEvents = (ResponseEvents) obj;
        // Both strings must match; a different subclass cannot occur because the class is final.
        if (!Intrinsics.areEqual(this.events, responseEvents.events) || !Intrinsics.areEqual(this.eventSources, responseEvents.eventSources)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 times the events hash plus the eventSources hash,
        // consistent with equals.
        return (this.events.hashCode() * 31) + this.eventSources.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ResponseEvents(events=");
        sb.append(this.events);
        sb.append(", eventSources=");
        return AppendUtil.appendAll(sb, this.eventSources, ')');
    }
}
