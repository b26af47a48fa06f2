/*
 * Moshi adapter that reads and writes RecommendedFeedVersionResponse as a JSON object with the
 * keys version, eventsVersion and lifetimeEnabled. The constructor prepares the key table, a
 * String adapter shared by both version fields, and a primitive boolean adapter. fromJson collects
 * values into nullable locals by option index and, after the object closes, checks that each key
 * appeared before it builds the result. toJson writes the three keys in declaration order.
 */
package com.dradedex.mrga.feature.feed;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonWriter;

public final class RecommendedFeedVersionResponseJsonAdapter extends JsonAdapter<RecommendedFeedVersionResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public RecommendedFeedVersionResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The indices 0, 1 and 2 from this table drive the switch in fromJson, so reordering the
        // keys here means reordering the cases too.
        this.options = JsonReader.Options.of("version", "eventsVersion", "lifetimeEnabled");
        final java.util.Set<java.lang.annotation.Annotation> noAnnotations = Util.NO_ANNOTATIONS;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "version");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "lifetimeEnabled");
    }

    @Override
    public RecommendedFeedVersionResponse fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String version = null;
        String eventsVersion = null;
        // A boxed Boolean is used so that null can mean the key was never seen, which a primitive
        // boolean cannot express.
        Boolean lifetimeEnabled = null;
        while (jsonReader.hasNext()) {
            final int selectName = jsonReader.selectName(this.options);
            // A key outside the table has its name and value skipped, and the loop moves on to the
            // next key.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
            else {
                switch (selectName) {
                    case 0: {
                        version = this.stringAdapter.fromJson(jsonReader);
                        // A present key holding JSON null is reported at once with unexpectedNull,
                        // rather than waiting for the final presence checks.
                        if (version == null) {
                            throw Util.unexpectedNull("version", "version", jsonReader);
                        }
                        continue;
                    }
                    case 1: {
                        eventsVersion = this.stringAdapter.fromJson(jsonReader);
                        if (eventsVersion == null) {
                            throw Util.unexpectedNull("eventsVersion", "eventsVersion", jsonReader);
                        }
                        continue;
                    }
                    case 2: {
                        // The boxed result is checked so that a null never reaches the
                        // constructor's primitive boolean parameter.
                        lifetimeEnabled = this.booleanAdapter.fromJson(jsonReader);
                        if (lifetimeEnabled == null) {
                            throw Util.unexpectedNull("lifetimeEnabled", "lifetimeEnabled", jsonReader);
                        }
                        continue;
                    }
                }
            }
        }
        jsonReader.endObject();
        // Absent keys are reported in the order version, eventsVersion, lifetimeEnabled, so an
        // object holding only lifetimeEnabled fails naming version.
        if (version == null) {
            throw Util.missingProperty("version", "version", jsonReader);
        }
        if (eventsVersion == null) {
            throw Util.missingProperty("eventsVersion", "eventsVersion", jsonReader);
        }
        // The flag check is inverted here: the object is built only when the flag was present, and
        // the missingProperty throw below is the fall-through.
        if (lifetimeEnabled != null) {
            return new RecommendedFeedVersionResponse(version, eventsVersion, lifetimeEnabled);
        }
        throw Util.missingProperty("lifetimeEnabled", "lifetimeEnabled", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, RecommendedFeedVersionResponse recommendedFeedVersionResponse) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused, so writing null requires wrapping this adapter with nullSafe().
        Objects.requireNonNull(recommendedFeedVersionResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("version");
        this.stringAdapter.toJson(jsonWriter, recommendedFeedVersionResponse.version);
        jsonWriter.name("eventsVersion");
        this.stringAdapter.toJson(jsonWriter, recommendedFeedVersionResponse.eventsVersion);
        jsonWriter.name("lifetimeEnabled");
        // The primitive field is autoboxed to match the Boolean adapter type.
        this.booleanAdapter.toJson(jsonWriter, recommendedFeedVersionResponse.lifetimeEnabled);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Returns GeneratedJsonAdapter(RecommendedFeedVersionResponse).
        final StringBuilder sb = new StringBuilder(57);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RecommendedFeedVersionResponse");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
