/*
 * Moshi adapter mapping a JSON object with the keys title, feedId, website, iconUrl and
 * description onto OnlineSearchSingleResult. Only feedId is required: it must be present and not
 * null, while the other four are passed on as read, including null. Parsing ends by calling the
 * constructor, so the host and strippedFeedId derivation runs on every parsed item. Writing emits
 * all five names in a fixed order.
 */
package com.dradedex.mrga.feature.searchfeeds;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineSearchSingleResultJsonAdapter extends JsonAdapter {

  public final JsonReader.Options options;

  public final JsonAdapter<String> titleAdapter;

  public final JsonAdapter<String> feedIdAdapter;

  public OnlineSearchSingleResultJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The order of these names defines the indices 0 to 4 that the switch cases below rely on;
    // reordering one without the other misroutes fields.
    this.options = JsonReader.Options.of("title", "feedId", "website", "iconUrl", "description");
    Class<String> stringClass = String.class;
    EmptySet emptySet = EmptySet.INSTANCE;
    // titleAdapter is a plain String adapter and is reused below for website, iconUrl and
    // description.
    this.titleAdapter = moshi.adapter(stringClass, emptySet, "title");
    // Kept separate from titleAdapter so feedId reads are checked for null on their own.
    this.feedIdAdapter = moshi.adapter(String.class, emptySet, "feedId");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String title = null;
    String feedId = null;
    String website = null;
    String iconUrl = null;
    String description = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // Unknown keys are skipped together with their values, so extra server fields do not break
        // parsing.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          // No null check here, so {"feedId":"abcdefgh","title":null} yields a null title.
          title = titleAdapter.fromJson(reader);
          continue;
        case 1:
          feedId = feedIdAdapter.fromJson(reader);
          // An explicit "feedId": null is rejected at once with the JSON path in the message.
          if (feedId == null) {
            throw Util.unexpectedNull("feedId", "feedId", reader);
          }
          continue;
        case 2:
          website = titleAdapter.fromJson(reader);
          continue;
        case 3:
          iconUrl = titleAdapter.fromJson(reader);
          continue;
        case 4:
          description = titleAdapter.fromJson(reader);
          continue;

      }
    }
    reader.endObject();
    // Reached when the feedId key never appeared at all. A present but short feedId passes this
    // check and still fails in the constructor when it has fewer than five characters.
    if (feedId == null) {
      throw Util.missingProperty("feedId", "feedId", reader);
    }
    return new OnlineSearchSingleResult(title, feedId, website, iconUrl, description);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    OnlineSearchSingleResult value_ = (OnlineSearchSingleResult) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null values are refused; use nullSafe() to allow them.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    // Every name is written even when its value is null; what is emitted then depends on
    // titleAdapter and the writer's serializeNulls setting.
    writer.name("title");
    titleAdapter.toJson(writer, value_.title);
    writer.name("feedId");
    feedIdAdapter.toJson(writer, value_.feedId);
    writer.name("website");
    titleAdapter.toJson(writer, value_.website);
    writer.name("iconUrl");
    titleAdapter.toJson(writer, value_.iconUrl);
    writer.name("description");
    titleAdapter.toJson(writer, value_.description);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(40);
    stringBuilder.append("GeneratedJsonAdapter");
    stringBuilder.append('(');
    stringBuilder.append("OnlineSearchSingleResult");
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
