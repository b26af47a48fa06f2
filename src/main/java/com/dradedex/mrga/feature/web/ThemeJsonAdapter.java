/*
 * Converts Theme to and from a JSON object with Moshi. fromJson reads keys in any order into
 * nullable locals, skips keys it does not know, and builds a Theme only once all eleven have been
 * seen; toJson writes the same eleven keys back in a fixed order. The key list in options and the
 * case numbers in fromJson must stay in step, since index i of options is handled by case i. One
 * Integer adapter serves id and one String adapter serves all ten colors.
 */
package com.dradedex.mrga.feature.web;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.internal.Util;

public final class ThemeJsonAdapter extends JsonAdapter<Theme> {
  /**
   * selectName returns the position of the matched key in this list, or -1, so reordering the list
   * renumbers the cases in fromJson.
   */
  public final JsonReader.Options options =
      JsonReader.Options.of("id", "primaryColor", "primaryColorVariant", "backgroundColor",
      "secondaryColor", "lightTextColor", "textColor", "readerVariantColor",
      "readerBackgroundColor", "readerLightTextColor", "readerTextColor");

  /**
   * Built for the primitive int type; it returns a boxed Integer that is unboxed when fromJson
   * calls the Theme constructor.
   */
  public final JsonAdapter<Integer> idAdapter;

  /**
   * Shared by all ten color properties because they have the same type and no qualifier
   * annotations.
   */
  public final JsonAdapter<String> stringAdapter;

  public ThemeJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    // Integer.TYPE is the class of primitive int, matching the int id field.
    Class<Integer> t = Integer.TYPE;
    java.util.Set<java.lang.annotation.Annotation> emptySet = Util.NO_ANNOTATIONS;
    this.idAdapter = moshi.adapter(t, emptySet, "id");

    Class<String> t2 = String.class;
    java.util.Set<java.lang.annotation.Annotation> emptySet2 = Util.NO_ANNOTATIONS;
    // Only the name argument differs from the id request; the resulting adapter is reused for
    // every color, not just primaryColor.
    this.stringAdapter = moshi.adapter(t2, emptySet2, "primaryColor");
  }

  @Override
  public Theme fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    // beginObject throws if the next token is not the start of an object.
    reader.beginObject();

    // Each local stays null until its key is read, which is how the checks after the loop find a
    // missing property.
    Integer id = null;
    String primaryColor = null;
    String primaryColorVariant = null;
    String backgroundColor = null;
    String secondaryColor = null;
    String lightTextColor = null;
    String textColor = null;
    String readerVariantColor = null;
    String readerBackgroundColor = null;
    String readerLightTextColor = null;
    String readerTextColor = null;

    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // An unknown key: both its name and its value are skipped so the reader stays aligned on
        // the next key.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          // A repeated key is not an error; its later value replaces the earlier one.
          id = idAdapter.fromJson(reader);
          // An explicit JSON null is rejected here, separately from an absent key, which is caught
          // only after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader);
          }
          break;
        case 1:
          primaryColor = stringAdapter.fromJson(reader);
          if (primaryColor == null) {
            throw Util.unexpectedNull("primaryColor", "primaryColor", reader);
          }
          break;
        case 2:
          primaryColorVariant = stringAdapter.fromJson(reader);
          if (primaryColorVariant == null) {
            throw Util.unexpectedNull("primaryColorVariant", "primaryColorVariant", reader);
          }
          break;
        case 3:
          backgroundColor = stringAdapter.fromJson(reader);
          if (backgroundColor == null) {
            throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader);
          }
          break;
        case 4:
          secondaryColor = stringAdapter.fromJson(reader);
          if (secondaryColor == null) {
            throw Util.unexpectedNull("secondaryColor", "secondaryColor", reader);
          }
          break;
        case 5:
          lightTextColor = stringAdapter.fromJson(reader);
          if (lightTextColor == null) {
            throw Util.unexpectedNull("lightTextColor", "lightTextColor", reader);
          }
          break;
        case 6:
          textColor = stringAdapter.fromJson(reader);
          if (textColor == null) {
            throw Util.unexpectedNull("textColor", "textColor", reader);
          }
          break;
        case 7:
          readerVariantColor = stringAdapter.fromJson(reader);
          if (readerVariantColor == null) {
            throw Util.unexpectedNull("readerVariantColor", "readerVariantColor", reader);
          }
          break;
        case 8:
          readerBackgroundColor = stringAdapter.fromJson(reader);
          if (readerBackgroundColor == null) {
            throw Util.unexpectedNull("readerBackgroundColor", "readerBackgroundColor", reader);
          }
          break;
        case 9:
          readerLightTextColor = stringAdapter.fromJson(reader);
          if (readerLightTextColor == null) {
            throw Util.unexpectedNull("readerLightTextColor", "readerLightTextColor", reader);
          }
          break;
        case 10:
          readerTextColor = stringAdapter.fromJson(reader);
          if (readerTextColor == null) {
            throw Util.unexpectedNull("readerTextColor", "readerTextColor", reader);
          }
      }
    }

    // Reached once hasNext reports no more keys, so the next token is the closing brace.
    reader.endObject();

    // The checks run in constructor order and stop at the first gap, so an object lacking both
    // textColor and readerTextColor reports only textColor.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader);
    } else if (primaryColor == null) {
      throw Util.missingProperty("primaryColor", "primaryColor", reader);
    } else if (primaryColorVariant == null) {
      throw Util.missingProperty("primaryColorVariant", "primaryColorVariant", reader);
    } else if (backgroundColor == null) {
      throw Util.missingProperty("backgroundColor", "backgroundColor", reader);
    } else if (secondaryColor == null) {
      throw Util.missingProperty("secondaryColor", "secondaryColor", reader);
    } else if (lightTextColor == null) {
      throw Util.missingProperty("lightTextColor", "lightTextColor", reader);
    } else if (textColor == null) {
      throw Util.missingProperty("textColor", "textColor", reader);
    } else if (readerVariantColor == null) {
      throw Util.missingProperty("readerVariantColor", "readerVariantColor", reader);
    } else if (readerBackgroundColor == null) {
      throw Util.missingProperty("readerBackgroundColor", "readerBackgroundColor", reader);
    } else if (readerLightTextColor == null) {
      throw Util.missingProperty("readerLightTextColor", "readerLightTextColor", reader);
    } else if (readerTextColor == null) {
      throw Util.missingProperty("readerTextColor", "readerTextColor", reader);
    } else {
      return new Theme(id, primaryColor, primaryColorVariant, backgroundColor,
          secondaryColor, lightTextColor, textColor, readerVariantColor, readerBackgroundColor,
      readerLightTextColor, readerTextColor);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Theme value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Theme throws; the message points to nullSafe(), which wraps this adapter so that it
    // writes JSON null instead.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Keys are written in constructor order and spelled as in options, so fromJson can read this
    // output back.
    writer.beginObject();
    writer.name("id");
    // The int id is boxed to Integer to fit idAdapter.
    idAdapter.toJson(writer, value_.id);
    writer.name("primaryColor");
    stringAdapter.toJson(writer, value_.primaryColor);
    writer.name("primaryColorVariant");
    stringAdapter.toJson(writer, value_.primaryColorVariant);
    writer.name("backgroundColor");
    stringAdapter.toJson(writer, value_.backgroundColor);
    writer.name("secondaryColor");
    stringAdapter.toJson(writer, value_.secondaryColor);
    writer.name("lightTextColor");
    stringAdapter.toJson(writer, value_.lightTextColor);
    writer.name("textColor");
    stringAdapter.toJson(writer, value_.textColor);
    writer.name("readerVariantColor");
    stringAdapter.toJson(writer, value_.readerVariantColor);
    writer.name("readerBackgroundColor");
    stringAdapter.toJson(writer, value_.readerBackgroundColor);
    writer.name("readerLightTextColor");
    stringAdapter.toJson(writer, value_.readerLightTextColor);
    writer.name("readerTextColor");
    stringAdapter.toJson(writer, value_.readerTextColor);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(31);
    // Returns "GeneratedJsonAdapter(Theme)".
    sb.append("GeneratedJsonAdapter(").append("Theme").append(')');
    String sb2 = sb.toString();
    Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
    return sb2;
  }
}
