/*
 * Moshi adapter that converts RecommendedFeed to and from a JSON object with the keys categoryId,
 * description, domain, icon, url and name. The constructor builds the key option table and asks
 * Moshi for an int adapter and one String adapter that every string field shares. fromJson matches
 * each key by its index in that table, gathers the values in nullable locals, and builds the
 * object only after the whole JSON object has been read. toJson writes the keys back in the same
 * fixed order.
 */
package com.dradedex.mrga.feature.feed;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import app.network.SafeWriter;

import java.util.Objects;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonWriter;

public final class RecommendedFeedJsonAdapter extends JsonAdapter<RecommendedFeed> {
    /**
     * Key order here sets the indices that selectName returns, 0 for categoryId through 5 for
     * name, so the cases in fromJson must follow it.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> categoryIdAdapter;
    /**
     * A single String adapter serves all five string fields, even though it was requested under
     * the field name description.
     */
    public final JsonAdapter<String> stringAdapter;

    public RecommendedFeedJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("categoryId", "description", "domain", "icon", "url", "name");
        final java.util.Set<java.lang.annotation.Annotation> noAnnotations = Util.NO_ANNOTATIONS;
        // Integer.TYPE is the primitive int class, matching the int field of RecommendedFeed.
        this.categoryIdAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "categoryId");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "description");
    }

    @Override
    public RecommendedFeed fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Every local starts null, so a null after the loop means that key never appeared;
        // categoryId is a boxed Integer so it can be tracked the same way.
        Integer categoryId = null;
        String description = null;
        String domain = null;
        String icon = null;
        String url = null;
        String name = null;
        // Keys may arrive in any order, and a repeated key overwrites its earlier value.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                default: {
                    continue;
                }
                // -1 means the key is not in options, so both its name and its value are skipped
                // and unknown keys are ignored instead of failing the parse.
                case -1: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                case 0: {
                    categoryId = this.categoryIdAdapter.fromJson(jsonReader);
                    // An explicit JSON null for a key that is present fails here with
                    // unexpectedNull, which is a separate error from the missingProperty raised
                    // after the loop for a key that is absent.
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "categoryId", jsonReader);
                    }
                    continue;
                }
                case 1: {
                    description = this.stringAdapter.fromJson(jsonReader);
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", jsonReader);
                    }
                    continue;
                }
                case 2: {
                    domain = this.stringAdapter.fromJson(jsonReader);
                    if (domain == null) {
                        throw Util.unexpectedNull("domain", "domain", jsonReader);
                    }
                    continue;
                }
                case 3: {
                    icon = this.stringAdapter.fromJson(jsonReader);
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", jsonReader);
                    }
                    continue;
                }
                case 4: {
                    url = this.stringAdapter.fromJson(jsonReader);
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", jsonReader);
                    }
                    continue;
                }
                case 5: {
                    name = this.stringAdapter.fromJson(jsonReader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", jsonReader);
                    }
                    continue;
                }
            }
        }
        // After the object closes, the fields are checked in declaration order and the first
        // absent one raises missingProperty; JSON holding only categoryId fails naming
        // description.
        jsonReader.endObject();
        if (categoryId == null) {
            throw Util.missingProperty("categoryId", "categoryId", jsonReader);
        }
        // Unboxing happens only after the null check, so it cannot throw a NullPointerException.
        final int intValue = categoryId;
        if (description == null) {
            throw Util.missingProperty("description", "description", jsonReader);
        }
        if (domain == null) {
            throw Util.missingProperty("domain", "domain", jsonReader);
        }
        if (icon == null) {
            throw Util.missingProperty("icon", "icon", jsonReader);
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", jsonReader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", jsonReader);
        }
        return new RecommendedFeed(intValue, description, domain, icon, url, name);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, RecommendedFeed recommendedFeed) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused outright, so writing null requires a nullSafe() wrapper around
        // this adapter.
        Objects.requireNonNull(recommendedFeed, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("categoryId");
        // Writes the category id, then the name of the next property
        SafeWriter.writeTo(recommendedFeed.categoryId, this.categoryIdAdapter, jsonWriter, "description");
        // No name call comes first, because the description key was already written by the
        // SafeWriter step; only the value is written here.
        this.stringAdapter.toJson(jsonWriter, recommendedFeed.description);
        jsonWriter.name("domain");
        this.stringAdapter.toJson(jsonWriter, recommendedFeed.domain);
        jsonWriter.name("icon");
        this.stringAdapter.toJson(jsonWriter, recommendedFeed.icon);
        jsonWriter.name("url");
        this.stringAdapter.toJson(jsonWriter, recommendedFeed.url);
        jsonWriter.name("name");
        this.stringAdapter.toJson(jsonWriter, recommendedFeed.name);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Returns GeneratedJsonAdapter(RecommendedFeed); StringBuilder.toString never returns
        // null, so the intrinsic check that follows always passes.
        final StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RecommendedFeed");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
