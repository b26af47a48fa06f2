package com.dradedex.mrga.store.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The adapter that Moshi's code generator writes for {@link CategoryEntity} ({@code @JsonClass(generateAdapter = true)});
 * Moshi finds it by name. {@code id} and {@code isDeleted} take their Kotlin defaults when absent.
 */
public final class CategoryEntityJsonAdapter extends JsonAdapter<CategoryEntity> {
  public final JsonReader.Options options = JsonReader.Options.of("name", "sortOrder", "id", "isDeleted");

  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Integer> intAdapter;
  public final JsonAdapter<Long> longAdapter;
  public final JsonAdapter<Boolean> booleanAdapter;

  public CategoryEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "name");
    this.intAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "sortOrder");
    this.longAdapter = moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "id");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS, "isDeleted");
  }

  @Override
  public CategoryEntity fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    String name = null;
    Integer sortOrder = null;
    long id = 0L;
    boolean isDeleted = false;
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
          sortOrder = intAdapter.fromJson(reader);
          if (sortOrder == null) {
            throw Util.unexpectedNull("sortOrder", "sortOrder", reader);
          }
          break;
        case 2:
          Long readId = longAdapter.fromJson(reader);
          if (readId == null) {
            throw Util.unexpectedNull("id", "id", reader);
          }
          id = readId;
          break;
        case 3:
          Boolean readDeleted = booleanAdapter.fromJson(reader);
          if (readDeleted == null) {
            throw Util.unexpectedNull("isDeleted", "isDeleted", reader);
          }
          isDeleted = readDeleted;
          break;
      }
    }
    reader.endObject();
    if (name == null) {
      throw Util.missingProperty("name", "name", reader);
    }
    if (sortOrder == null) {
      throw Util.missingProperty("sortOrder", "sortOrder", reader);
    }
    return new CategoryEntity(name, sortOrder, id, isDeleted);
  }

  @Override
  public void toJson(JsonWriter writer, CategoryEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("name");
    stringAdapter.toJson(writer, value_.name);
    writer.name("sortOrder");
    intAdapter.toJson(writer, value_.sortOrder);
    writer.name("id");
    longAdapter.toJson(writer, value_.id);
    writer.name("isDeleted");
    booleanAdapter.toJson(writer, value_.isDeleted);
    writer.endObject();
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(CategoryEntity)";
  }
}
