/*
 * Moshi adapter that maps RecommendedFeedResponse to and from a JSON object with one key, feeds.
 * fromJson skips unknown keys, rejects an explicit null for feeds, and throws missingProperty if
 * the key never appears. toJson writes that single key and its string value.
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

public final class RecommendedFeedResponseJsonAdapter extends JsonAdapter<RecommendedFeedResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public RecommendedFeedResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The option table has one entry, so selectName returns 0 for feeds and -1 for any other
        // key.
        this.options = JsonReader.Options.of("feeds");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "feeds");
    }

    @Override
    public RecommendedFeedResponse fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Stays null until the feeds key is read; if the key repeats, the last value wins.
        String feeds = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // An unknown key has both its name and its value skipped, so extra fields do not
                // break parsing.
                case -1: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                case 0: {
                    feeds = this.stringAdapter.fromJson(jsonReader);
                    if (feeds == null) {
                        throw Util.unexpectedNull("feeds", "feeds", jsonReader);
                    }
                    continue;
                }
            }
        }
        // The presence check comes after endObject, so the missing-key error is raised only once
        // the whole object has been consumed.
        jsonReader.endObject();
        if (feeds == null) {
            throw Util.missingProperty("feeds", "feeds", jsonReader);
        }
        return new RecommendedFeedResponse(feeds);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, RecommendedFeedResponse recommendedFeedResponse) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused, so writing null requires wrapping this adapter with nullSafe().
        Objects.requireNonNull(recommendedFeedResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("feeds");
        this.stringAdapter.toJson(jsonWriter, recommendedFeedResponse.feeds);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Returns GeneratedJsonAdapter(RecommendedFeedResponse).
        final StringBuilder sb = new StringBuilder(49);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RecommendedFeedResponse");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
