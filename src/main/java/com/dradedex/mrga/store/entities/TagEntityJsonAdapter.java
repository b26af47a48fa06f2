package com.dradedex.mrga.store.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The adapter that Moshi's code generator writes for {@link TagEntity} ({@code @JsonClass(generateAdapter = true)});
 * Moshi finds it by name. {@code id} takes its Kotlin default (0) when absent.
 */
public final class TagEntityJsonAdapter extends JsonAdapter<TagEntity> {
  public final JsonReader.Options options = JsonReader.Options.of("name", "id");

  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Long> longAdapter;

  public TagEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "name");
    this.longAdapter = moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "id");
  }

  @Override
  public TagEntity fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    String name = null;
    long id = 0L;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          name = stringAdapter.fromJson(reader);
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader);
          }
          break;
        case 1:
          Long readId = longAdapter.fromJson(reader);
          if (readId == null) {
            throw Util.unexpectedNull("id", "id", reader);
          }
          id = readId;
          break;
      }
    }
    reader.endObject();
    if (name == null) {
      throw Util.missingProperty("name", "name", reader);
    }
    return new TagEntity(name, id);
  }

  @Override
  public void toJson(JsonWriter writer, TagEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("name");
    stringAdapter.toJson(writer, value_.name);
    writer.name("id");
    longAdapter.toJson(writer, value_.id);
    writer.endObject();
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(TagEntity)";
  }
}
