/*
 * Converts LangRegion to and from a JSON object with two string fields, displayName and
 * queryValue. fromJson matches names through a prebuilt Options table, skips unknown names along
 * with their values, and requires both fields to be present and non-null. toJson writes both
 * fields in a fixed order. Both directions use one String adapter obtained from Moshi.
 */
package com.dradedex.mrga.feature.assistant.googlenews.lang;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonWriter;

public final class LangRegionJsonAdapter extends JsonAdapter {
    /**
     * The order of the names sets the indexes that selectName returns: 0 for displayName and 1 for
     * queryValue. Any other name gives -1.
     */
    public final JsonReader.Options options = JsonReader.Options.of("displayName", "queryValue");
    public final JsonAdapter<String> stringAdapter;

    public LangRegionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet annotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, annotations, "displayName");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    str = this.stringAdapter.fromJson(jsonReader);
                    // An explicit JSON null fails at once, and the error names the field and the
                    // reader's path.
                    if (str == null) {
                        throw Util.unexpectedNull("displayName", "displayName", jsonReader);
                    }
                } else if (index == 1) {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    str2 = this.stringAdapter.fromJson(jsonReader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("queryValue", "queryValue", jsonReader);
                    }
                } else {
                    continue;
                }
            } else {
                // Unknown keys are skipped with their values, so
                // {"displayName":"A","queryValue":"a","x":1} still parses.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Absence is checked only after the object is closed. When both fields are missing,
        // displayName is reported first.
        if (str == null) {
            throw Util.missingProperty("displayName", "displayName", jsonReader);
        } else if (str2 != null) {
            return new LangRegion(str, str2);
        } else {
            throw Util.missingProperty("queryValue", "queryValue", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        LangRegion langRegion = (LangRegion) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is rejected here; writing null needs the adapter wrapped with nullSafe.
        Objects.requireNonNull(langRegion, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("displayName");
        this.stringAdapter.toJson(jsonWriter, langRegion.displayName);
        jsonWriter.name("queryValue");
        this.stringAdapter.toJson(jsonWriter, langRegion.queryValue);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(LangRegion)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(LangRegion)";
    }
}
