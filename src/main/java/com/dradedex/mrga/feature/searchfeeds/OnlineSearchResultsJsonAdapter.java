/*
 * Moshi adapter that turns a JSON object with a single "results" key into OnlineSearchResults and
 * back. The list itself is read and written by a nested adapter for
 * List<OnlineSearchSingleResult>, which Moshi resolves once in the constructor. Unknown keys are
 * skipped. A missing or null "results" ends parsing with an exception.
 */
package com.dradedex.mrga.feature.searchfeeds;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineSearchResultsJsonAdapter extends JsonAdapter {

  public final JsonReader.Options options;

  public final JsonAdapter<List<OnlineSearchSingleResult>> resultsAdapter;

  public OnlineSearchResultsJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index 0 of these options is what selectName returns for "results", matching case 0 below.
    this.options = JsonReader.Options.of("results");
    // The list type is built with Types.newParameterizedType because a generic element type cannot
    // be written as a class literal; the empty set means no qualifier annotations.
    this.resultsAdapter = moshi.adapter(Types.newParameterizedType(List.class, OnlineSearchSingleResult.class), EmptySet.INSTANCE, "results");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List<OnlineSearchSingleResult> results = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // selectName returns -1 for any name not in options; both the name and its whole value are
        // skipped so the reader stays aligned, e.g. {"results":[],"extra":{"a":1}} still parses.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          // If "results" appears twice, the later value overwrites the earlier one.
          results = resultsAdapter.fromJson(reader);
          if (results == null) {
            throw Util.unexpectedNull("results", "results", reader);
          }
          continue;

      }
    }
    reader.endObject();
    // Reached when the key never appeared. An empty array is not null, so {"results":[]} gives an
    // empty list.
    if (results == null) {
      throw Util.missingProperty("results", "results", reader);
    }
    return new OnlineSearchResults(results);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    OnlineSearchResults value_ = (OnlineSearchResults) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is rejected here; callers that need null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("results");
    resultsAdapter.toJson(writer, value_.results);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(40);
    stringBuilder.append("GeneratedJsonAdapter");
    stringBuilder.append('(');
    stringBuilder.append("OnlineSearchResults");
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
