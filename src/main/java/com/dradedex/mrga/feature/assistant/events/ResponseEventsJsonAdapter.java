/*
 * Converts ResponseEvents to and from a JSON object with two string members, events and
 * event_sources, using a single String adapter for both. Reading accepts the keys in any order and
 * skips unknown ones. It then requires both values to be present and non-null before calling the
 * constructor, and writing emits them in a fixed order.
 */
package com.dradedex.mrga.feature.assistant.events;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.internal.Util;

public final class ResponseEventsJsonAdapter extends JsonAdapter<ResponseEvents> {
    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;


    public ResponseEventsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The indices used in fromJson come from this order: 0 events, 1 event_sources.
        this.options = JsonReader.Options.of("events", "event_sources");
        java.util.Set<java.lang.annotation.Annotation> empty = Util.NO_ANNOTATIONS;
        // A single adapter serves both properties, since both are non-null strings.
        this.stringAdapter = moshi.adapter(String.class, empty, "events");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(ResponseEvents)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public ResponseEvents fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        // A repeated key overwrites the earlier value.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    String fromJson = this.stringAdapter.fromJson(jsonReader);
                    if (fromJson != null) {
                        str = fromJson;
                    } else {
                        // An explicit JSON null fails immediately, naming the property and its
                        // JSON key.
                        throw Util.unexpectedNull("events", "events", jsonReader);
                    }
                } else if (selectName == 1) {
                    String fromJson2 = this.stringAdapter.fromJson(jsonReader);
                    if (fromJson2 != null) {
                        str2 = fromJson2;
                    } else {
                        // The Kotlin name eventSources and the JSON key event_sources differ, so
                        // both are given for the message.
                        throw Util.unexpectedNull("eventSources", "event_sources", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // These checks run after endObject, so a key that never appeared is reported as missing
        // rather than as null; events is checked first.
        if (str == null) {
            throw Util.missingProperty("events", "events", jsonReader);
        } else if (str2 != null) {
            ResponseEvents responseEvents = new ResponseEvents(str, str2);
            return responseEvents;
        } else {
            throw Util.missingProperty("eventSources", "event_sources", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ResponseEvents responseEvents) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused; nullSafe must wrap this adapter to write null.
        if (responseEvents != null) {
            jsonWriter.beginObject();
            jsonWriter.name("events");
            this.stringAdapter.toJson(jsonWriter, responseEvents.events);
            jsonWriter.name("event_sources");
            this.stringAdapter.toJson(jsonWriter, responseEvents.eventSources);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
