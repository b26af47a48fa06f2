/*
 * Converts EventSource objects to and from JSON with Moshi. fromJson gathers the six properties in
 * any order. A JSON null for one of the five required ones fails at once, while an absent one
 * fails after the object closes. A one-bit mask tracks whether rssInfoUrl appeared: if it did, the
 * six-argument constructor is called directly; if not, a cached reflective constructor fills in
 * its default. toJson writes the properties through their getters in a fixed order.
 */
package com.dradedex.mrga.feature.assistant.events.sources;

import app.network.SafeWriter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.internal.Util;

public final class EventSourceJsonAdapter extends JsonAdapter<EventSource> {
    /**
     * Cached after the first lookup on the defaults path; volatile so other threads see the stored
     * constructor.
     */
    public volatile Constructor<EventSource> constructorRef;
    /**
     * Indices used by the switch: 0 eventId, 1 sourceName, 2 sourceImageUrl, 3 rssInfoUrl, 4
     * primaryFeedUrl, 5 sourceDomain.
     */
    public final JsonReader.Options options = JsonReader.Options.of("eventId", "sourceName", "sourceImageUrl", "rssInfoUrl", "primaryFeedUrl", "sourceDomain");
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<String> stringAdapter;


    public EventSourceJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        java.util.Set<java.lang.annotation.Annotation> empty = Util.NO_ANNOTATIONS;
        this.intAdapter = moshi.adapter(Integer.TYPE, empty, "eventId");
        this.stringAdapter = moshi.adapter(String.class, empty, "sourceName");
        // Only rssInfoUrl goes through this adapter, and its null values are kept; the other four
        // strings use stringAdapter and reject null.
        this.nullableStringAdapter = moshi.adapter(String.class, empty, "rssInfoUrl");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(EventSource)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public EventSource fromJson(JsonReader jsonReader) throws java.io.IOException {
        // Checked exceptions from reading and from reflection reach rethrow and leave the method
        // unchanged.
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Only bit 3 (value 8), matching rssInfoUrl's parameter position, is ever cleared, so
            // -9 means it was read and -1 means it was absent.
            int i = -1;
            Integer num = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            // The locals are not in JSON order: str is sourceName, str2 sourceDomain, str3
            // primaryFeedUrl, str4 rssInfoUrl and str5 sourceImageUrl. Keep this mapping when
            // editing either constructor call.
            String str5 = null;
            while (jsonReader.hasNext()) {
                // There is no default case, because selectName returns only -1 through 5 for these
                // options.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // Unknown names and their values are skipped.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        Integer fromJson = this.intAdapter.fromJson(jsonReader);
                        if (fromJson != null) {
                            num = fromJson;
                            break;
                        } else {
                            throw Util.unexpectedNull("eventId", "eventId", jsonReader);
                        }
                    case 1:
                        String fromJson2 = this.stringAdapter.fromJson(jsonReader);
                        if (fromJson2 != null) {
                            str = fromJson2;
                            break;
                        } else {
                            throw Util.unexpectedNull("sourceName", "sourceName", jsonReader);
                        }
                    case 2:
                        String fromJson3 = this.stringAdapter.fromJson(jsonReader);
                        if (fromJson3 != null) {
                            str5 = fromJson3;
                            break;
                        } else {
                            throw Util.unexpectedNull("sourceImageUrl", "sourceImageUrl", jsonReader);
                        }
                    case 3:
                        str4 = this.nullableStringAdapter.fromJson(jsonReader);
                        // Cleared even if the value read is null, so an explicit null is kept
                        // rather than defaulted.
                        i &= -9;
                        break;
                    case 4:
                        String fromJson4 = this.stringAdapter.fromJson(jsonReader);
                        if (fromJson4 != null) {
                            str3 = fromJson4;
                            break;
                        } else {
                            throw Util.unexpectedNull("primaryFeedUrl", "primaryFeedUrl", jsonReader);
                        }
                    case 5:
                        String fromJson5 = this.stringAdapter.fromJson(jsonReader);
                        if (fromJson5 != null) {
                            str2 = fromJson5;
                            break;
                        } else {
                            throw Util.unexpectedNull("sourceDomain", "sourceDomain", jsonReader);
                        }
                }
            }
            // The required-field checks follow the closing brace, so every key has been read
            // first.
            jsonReader.endObject();
            // The optional rssInfoUrl was read, so the primary constructor can be used
            if (i == -9) {
                if (num != null) {
                    int intValue = num.intValue();
                    if (str == null) {
                        throw Util.missingProperty("sourceName", "sourceName", jsonReader);
                    } else if (str5 == null) {
                        throw Util.missingProperty("sourceImageUrl", "sourceImageUrl", jsonReader);
                    } else if (str3 == null) {
                        throw Util.missingProperty("primaryFeedUrl", "primaryFeedUrl", jsonReader);
                    } else if (str2 != null) {
                        // Arguments follow the parameter order, so str5 and str3 come out of their
                        // local order here.
                        return new EventSource(intValue, str, str5, str4, str3, str2);
                    } else {
                        throw Util.missingProperty("sourceDomain", "sourceDomain", jsonReader);
                    }
                } else {
                    throw Util.missingProperty("eventId", "eventId", jsonReader);
                }
            } else {
                // Defaults path: rssInfoUrl never appeared.
                Constructor<EventSource> constructor = this.constructorRef;
                if (constructor == null) {
                    // Parameters are the six properties, the int mask and Moshi's marker class.
                    constructor = EventSource.class.getDeclaredConstructor(new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "EventSource::class.java.\u2026his.constructorRef = it }");
                }
                // Slot 7 is for the marker, passed as null.
                Object[] objArr = new Object[8];
                if (num != null) {
                    objArr[0] = Integer.valueOf(num.intValue());
                    if (str == null) {
                        throw Util.missingProperty("sourceName", "sourceName", jsonReader);
                    }
                    objArr[1] = str;
                    if (str5 == null) {
                        throw Util.missingProperty("sourceImageUrl", "sourceImageUrl", jsonReader);
                    }
                    objArr[2] = str5;
                    objArr[3] = str4;
                    if (str3 == null) {
                        throw Util.missingProperty("primaryFeedUrl", "primaryFeedUrl", jsonReader);
                    }
                    objArr[4] = str3;
                    if (str2 == null) {
                        throw Util.missingProperty("sourceDomain", "sourceDomain", jsonReader);
                    }
                    objArr[5] = str2;
                    // The mask here is -1, so bit 3 makes the constructor use rssInfoUrl's default
                    // and ignore the null in slot 3.
                    objArr[6] = Integer.valueOf(i);
                    EventSource newInstance = constructor.newInstance(new Object[]{objArr[0], objArr[1], objArr[2], objArr[3], objArr[4], objArr[5], objArr[6], null});
                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    return newInstance;
                }
                throw Util.missingProperty("eventId", "eventId", jsonReader);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, EventSource eventSource) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null EventSource is refused; wrap with nullSafe to write null.
        if (eventSource != null) {
            jsonWriter.beginObject();
            jsonWriter.name("eventId");
            // The name for sourceName is written on this line, right after the eventId value.
            this.intAdapter.toJson(jsonWriter, eventSource.getEventId()); jsonWriter.name("sourceName");
            this.stringAdapter.toJson(jsonWriter, eventSource.getSourceName());
            jsonWriter.name("sourceImageUrl");
            this.stringAdapter.toJson(jsonWriter, eventSource.getSourceImageUrl());
            jsonWriter.name("rssInfoUrl");
            this.nullableStringAdapter.toJson(jsonWriter, eventSource.getRssInfoUrl());
            jsonWriter.name("primaryFeedUrl");
            this.stringAdapter.toJson(jsonWriter, eventSource.getPrimaryFeedUrl());
            jsonWriter.name("sourceDomain");
            this.stringAdapter.toJson(jsonWriter, eventSource.getSourceDomain());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
