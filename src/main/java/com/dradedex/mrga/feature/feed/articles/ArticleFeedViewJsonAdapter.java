/*
 * Converts ArticleFeedView objects to and from JSON objects with 25 fixed keys, passing each value
 * to a per-type Moshi adapter looked up once in the constructor. fromJson accepts keys in any
 * order and holds them in local variables. It rejects an explicit null for a required property as
 * soon as that value is read, and reports a missing required property only after the whole object
 * has been consumed. A bit mask records whether categories, the one property with a default, was
 * present, and that choice picks either the primary constructor or a reflective one that fills in
 * the default. toJson writes every key back in one fixed order.
 */
package com.dradedex.mrga.feature.feed.articles;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;

public final class ArticleFeedViewJsonAdapter extends JsonAdapter<ArticleFeedView> {

  /**
   * selectName returns indexes in this order, and the case labels in fromJson depend on it, so
   * adding or reordering a key means renumbering the switch.
   */
  public final JsonReader.Options options;

  /**
   * Looked up exactly like nullableStringAdapter; the non-null rule comes only from the checks
   * fromJson makes after each read.
   */
  public final JsonAdapter<String> nonNullStringAdapter;

  public final JsonAdapter<String> nullableStringAdapter;

  public final JsonAdapter<Long> longAdapter;

  public final JsonAdapter<Date> dateAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<List<String>> listOfStringAdapter;

  public final JsonAdapter<Integer> intAdapter;

  /**
   * Looked up the first time it is needed and then cached. Volatile makes the stored reference
   * visible to other threads, and two threads racing here simply both look it up and store an
   * equal constructor.
   */
  public volatile Constructor<ArticleFeedView> constructorRef;

  public ArticleFeedViewJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of("link", "title", "description", "content",
        "image", "coverImage", "feedId", "author", "authorLink", "publishDate", "read",
        "favorite", "isSaved", "feedName", "domain", "iconUrl", "categories", "commentsCount",
        "commentsUrl", "hasLink", "lastSyncTime", "sortOrder", "audioUrl", "playedMediaPosition",
        "totalDuration");
    // No qualifier annotations apply to any property, so every lookup passes the same empty set,
    // and the trailing string labels the lookup for error reporting.
    EmptySet emptySet = EmptySet.INSTANCE;
    this.nonNullStringAdapter = moshi.adapter(String.class, emptySet, "link");
    this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "description");
    // Long.TYPE, Boolean.TYPE and Integer.TYPE name the primitive types, but values still come
    // back boxed and are unboxed before construction.
    this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "feedId");
    // Moshi has no built-in adapter for java.util.Date, so the Moshi instance passed in must
    // already have one registered or this lookup throws.
    this.dateAdapter = moshi.adapter(Date.class, emptySet, "publishDate");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "read");
    // Types.newParameterizedType builds List<String> at runtime, because a class literal cannot
    // carry the type argument.
    this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class),
        emptySet, "categories");
    // This one adapter serves all four int properties: lastSyncTime, sortOrder,
    // playedMediaPosition and totalDuration.
    this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "lastSyncTime");
  }

  /**
   * Builds one ArticleFeedView from one JSON object, and a repeated key overwrites the earlier
   * value. Thirteen properties are required: link, title, feedId, read, favorite, isSaved,
   * feedName, domain, hasLink, lastSyncTime, sortOrder, playedMediaPosition and totalDuration. The
   * other strings and publishDate are passed as null when absent.
   */
  @Override
  public ArticleFeedView fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String link = null;
      String title = null;
      String description = null;
      String content = null;
      String image = null;
      String coverImage = null;
      String author = null;
      String authorLink = null;
      Date publishDate = null;
      Long feedId = null;
      Boolean read = null;
      Boolean favorite = null;
      Boolean isSaved = null;
      String feedName = null;
      String domain = null;
      String iconUrl = null;
      List<String> categories = null;
      String commentsCount = null;
      String commentsUrl = null;
      Boolean hasLink = null;
      Integer lastSyncTime = null;
      Integer sortOrder = null;
      String audioUrl = null;
      Integer playedMediaPosition = null;
      Integer totalDuration = null;
      // Each cleared bit marks a parameter with a default value that was read from the JSON
      int mask = -1;
      while (reader.hasNext()) {
        // selectName returns the key's position in options, or -1 for an unknown key. On -1 the
        // key and its whole value, nested or not, are skipped.
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            link = this.nonNullStringAdapter.fromJson(reader);
            // A required property given as JSON null fails at once with unexpectedNull, while a
            // missing one is checked only after the loop.
            if (link == null) {
              throw Util.unexpectedNull("link", "link", reader);
            }
            break;
          case 1:
            title = this.nonNullStringAdapter.fromJson(reader);
            if (title == null) {
              throw Util.unexpectedNull("title", "title", reader);
            }
            break;
          case 2:
            // Optional strings accept null and need no bookkeeping.
            description = this.nullableStringAdapter.fromJson(reader);
            break;
          case 3:
            content = this.nullableStringAdapter.fromJson(reader);
            break;
          case 4:
            image = this.nullableStringAdapter.fromJson(reader);
            break;
          case 5:
            coverImage = this.nullableStringAdapter.fromJson(reader);
            break;
          case 6:
            feedId = this.longAdapter.fromJson(reader);
            if (feedId == null) {
              throw Util.unexpectedNull("feedId", "feedId", reader);
            }
            break;
          case 7:
            author = this.nullableStringAdapter.fromJson(reader);
            break;
          case 8:
            authorLink = this.nullableStringAdapter.fromJson(reader);
            break;
          case 9:
            publishDate = this.dateAdapter.fromJson(reader);
            break;
          case 10:
            read = this.booleanAdapter.fromJson(reader);
            if (read == null) {
              throw Util.unexpectedNull("read", "read", reader);
            }
            break;
          case 11:
            favorite = this.booleanAdapter.fromJson(reader);
            if (favorite == null) {
              throw Util.unexpectedNull("favorite", "favorite", reader);
            }
            break;
          case 12:
            isSaved = this.booleanAdapter.fromJson(reader);
            if (isSaved == null) {
              throw Util.unexpectedNull("isSaved", "isSaved", reader);
            }
            break;
          case 13:
            feedName = this.nonNullStringAdapter.fromJson(reader);
            if (feedName == null) {
              throw Util.unexpectedNull("feedName", "feedName", reader);
            }
            break;
          case 14:
            domain = this.nonNullStringAdapter.fromJson(reader);
            if (domain == null) {
              throw Util.unexpectedNull("domain", "domain", reader);
            }
            break;
          case 15:
            iconUrl = this.nullableStringAdapter.fromJson(reader);
            break;
          case 16:
            categories = this.listOfStringAdapter.fromJson(reader);
            // Clears bit 16, the position of categories among the constructor parameters. This
            // happens even when the value read is null, so an explicit null is passed through
            // rather than replaced by the default.
            mask &= ~0x10000;
            break;
          case 17:
            commentsCount = this.nullableStringAdapter.fromJson(reader);
            break;
          case 18:
            commentsUrl = this.nullableStringAdapter.fromJson(reader);
            break;
          case 19:
            hasLink = this.booleanAdapter.fromJson(reader);
            if (hasLink == null) {
              throw Util.unexpectedNull("hasLink", "hasLink", reader);
            }
            break;
          case 20:
            lastSyncTime = this.intAdapter.fromJson(reader);
            if (lastSyncTime == null) {
              throw Util.unexpectedNull("lastSyncTime", "lastSyncTime", reader);
            }
            break;
          case 21:
            sortOrder = this.intAdapter.fromJson(reader);
            if (sortOrder == null) {
              throw Util.unexpectedNull("sortOrder", "sortOrder", reader);
            }
            break;
          case 22:
            audioUrl = this.nullableStringAdapter.fromJson(reader);
            break;
          case 23:
            playedMediaPosition = this.intAdapter.fromJson(reader);
            if (playedMediaPosition == null) {
              throw Util.unexpectedNull("playedMediaPosition", "playedMediaPosition", reader);
            }
            break;
          case 24:
            totalDuration = this.intAdapter.fromJson(reader);
            if (totalDuration == null) {
              throw Util.unexpectedNull("totalDuration", "totalDuration", reader);
            }
            break;
          default:
            break;
        }
      }
      // Consumes the closing brace before any missing-property check, so those errors are raised
      // only for a fully read object.
      reader.endObject();
      // All defaulted parameters were supplied, so the primary constructor can be used
      if (mask == ((int) 4294901759L)) {
        // Required properties are checked in declaration order, so the first missing one is
        // reported; for example, JSON lacking both title and domain reports title.
        if (link == null) {
          throw Util.missingProperty("link", "link", reader);
        } else if (title == null) {
          throw Util.missingProperty("title", "title", reader);
        } else if (feedId == null) {
          throw Util.missingProperty("feedId", "feedId", reader);
        } else {
          // Each value is unboxed right after its check, because the primary constructor takes
          // primitives.
          long feedIdValue = feedId.longValue();
          if (read == null) {
            throw Util.missingProperty("read", "read", reader);
          }
          boolean readValue = read.booleanValue();
          if (favorite == null) {
            throw Util.missingProperty("favorite", "favorite", reader);
          }
          boolean favoriteValue = favorite.booleanValue();
          if (isSaved == null) {
            throw Util.missingProperty("isSaved", "isSaved", reader);
          }
          boolean isSavedValue = isSaved.booleanValue();
          if (feedName == null) {
            throw Util.missingProperty("feedName", "feedName", reader);
          } else if (domain == null) {
            throw Util.missingProperty("domain", "domain", reader);
          } else if (hasLink == null) {
            throw Util.missingProperty("hasLink", "hasLink", reader);
          } else {
            boolean hasLinkValue = hasLink.booleanValue();
            if (lastSyncTime == null) {
              throw Util.missingProperty("lastSyncTime", "lastSyncTime", reader);
            }
            int lastSyncTimeValue = lastSyncTime.intValue();
            if (sortOrder == null) {
              throw Util.missingProperty("sortOrder", "sortOrder", reader);
            }
            int sortOrderValue = sortOrder.intValue();
            if (playedMediaPosition == null) {
              throw Util.missingProperty("playedMediaPosition", "playedMediaPosition", reader);
            }
            int playedMediaPositionValue = playedMediaPosition.intValue();
            // Reached only when every required property is present, and categories is passed
            // exactly as read.
            if (totalDuration != null) {
              return new ArticleFeedView(link, title, description, content, image, coverImage, feedIdValue, author, authorLink, publishDate, readValue, favoriteValue, isSavedValue, feedName, domain, iconUrl, categories, commentsCount, commentsUrl, hasLinkValue, lastSyncTimeValue, sortOrderValue, audioUrl, playedMediaPositionValue, totalDuration.intValue());
            }
            throw Util.missingProperty("totalDuration", "totalDuration", reader);
          }
        }
      } else {
        // Some defaults are needed: go through the synthetic constructor that takes the mask
        Constructor<ArticleFeedView> constructor = this.constructorRef;
        if (constructor == null) {
          // The argument types must match the declared constructor exactly: the 25 property types,
          // then an int mask, then the marker class. Any mismatch makes getDeclaredConstructor
          // throw NoSuchMethodException, which leaves through the catch below.
          constructor = ArticleFeedView.class.getDeclaredConstructor(
              String.class, String.class, String.class, String.class,
              String.class, String.class, Long.TYPE, String.class,
              String.class, Date.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE,
              String.class, String.class, String.class, List.class,
              String.class, String.class, Boolean.TYPE, Integer.TYPE,
              Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = constructor;
          Intrinsics.checkNotNullExpressionValue(constructor, "ArticleFeedView::class.j…his.constructorRef = it }");
        }
        // 27 slots: the 25 properties, the mask at index 25 and a null marker at index 26.
        Object[] args = new Object[27];
        // The nesting reports the first missing required property in the same declaration order
        // the primary path uses.
        if (link != null) {
          args[0] = link;
          if (title != null) {
            args[1] = title;
            args[2] = description;
            args[3] = content;
            args[4] = image;
            args[5] = coverImage;
            if (feedId != null) {
              // Reflective calls take boxed arguments, so primitive-typed parameters go into the
              // array as wrapper objects.
              args[6] = Long.valueOf(feedId.longValue());
              args[7] = author;
              args[8] = authorLink;
              args[9] = publishDate;
              if (read != null) {
                args[10] = Boolean.valueOf(read.booleanValue());
                if (favorite != null) {
                  args[11] = Boolean.valueOf(favorite.booleanValue());
                  if (isSaved != null) {
                    args[12] = Boolean.valueOf(isSaved.booleanValue());
                    if (feedName != null) {
                      args[13] = feedName;
                      if (domain != null) {
                        args[14] = domain;
                        args[15] = iconUrl;
                        // Null when categories was absent; its still-set mask bit tells the
                        // constructor to substitute the default.
                        args[16] = categories;
                        args[17] = commentsCount;
                        args[18] = commentsUrl;
                        if (hasLink != null) {
                          args[19] = Boolean.valueOf(hasLink.booleanValue());
                          if (lastSyncTime != null) {
                            args[20] = Integer.valueOf(lastSyncTime.intValue());
                            if (sortOrder != null) {
                              args[21] = Integer.valueOf(sortOrder.intValue());
                              args[22] = audioUrl;
                              if (playedMediaPosition != null) {
                                args[23] = Integer.valueOf(playedMediaPosition.intValue());
                                if (totalDuration != null) {
                                  args[24] = Integer.valueOf(totalDuration.intValue());
                                  // The only bit fromJson ever clears is bit 16, so the mask
                                  // differs from -1 only when categories was read.
                                  args[25] = Integer.valueOf(mask);
                                  args[26] = null;
                                  // newInstance wraps any exception thrown inside the constructor
                                  // in InvocationTargetException, which the catch then passes on
                                  // as is.
                                  ArticleFeedView result = constructor.newInstance(args);
                                  Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…torMarker */ null\n      )");
                                  return result;
                                }
                                throw Util.missingProperty("totalDuration", "totalDuration", reader);
                              }
                              throw Util.missingProperty("playedMediaPosition", "playedMediaPosition", reader);
                            }
                            throw Util.missingProperty("sortOrder", "sortOrder", reader);
                          }
                          throw Util.missingProperty("lastSyncTime", "lastSyncTime", reader);
                        }
                        throw Util.missingProperty("hasLink", "hasLink", reader);
                      }
                      throw Util.missingProperty("domain", "domain", reader);
                    }
                    throw Util.missingProperty("feedName", "feedName", reader);
                  }
                  throw Util.missingProperty("isSaved", "isSaved", reader);
                }
                throw Util.missingProperty("favorite", "favorite", reader);
              }
              throw Util.missingProperty("read", "read", reader);
            }
            throw Util.missingProperty("feedId", "feedId", reader);
          }
          throw Util.missingProperty("title", "title", reader);
        }
        throw Util.missingProperty("link", "link", reader);
      }
    } catch (Throwable thrown) {
      // Lets every failure out unchanged, including checked reflection exceptions that fromJson
      // does not declare, instead of wrapping them.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes all 25 keys in the same order as options, handing nullable properties to their adapters
   * even when null. A null ArticleFeedView is refused up front rather than written as JSON null.
   */
  @Override
  public void toJson(JsonWriter writer, ArticleFeedView value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("link");
    this.nonNullStringAdapter.toJson(writer, value.getLink());
    writer.name("title");
    this.nonNullStringAdapter.toJson(writer, value.getTitle());
    writer.name("description");
    this.nullableStringAdapter.toJson(writer, value.getDescription());
    writer.name("content");
    this.nullableStringAdapter.toJson(writer, value.getContent());
    writer.name("image");
    this.nullableStringAdapter.toJson(writer, value.getImage());
    writer.name("coverImage");
    this.nullableStringAdapter.toJson(writer, value.getCoverImage());
    writer.name("feedId");
    // Primitive getters are boxed to fit the adapters' boxed type parameters.
    this.longAdapter.toJson(writer, Long.valueOf(value.getFeedId()));
    writer.name("author");
    this.nullableStringAdapter.toJson(writer, value.getAuthor());
    writer.name("authorLink");
    this.nullableStringAdapter.toJson(writer, value.getAuthorLink());
    writer.name("publishDate");
    this.dateAdapter.toJson(writer, value.getPublishDate());
    writer.name("read");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getRead()));
    writer.name("favorite");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getFavorite()));
    writer.name("isSaved");
    // The isSaved() accessor is written under the key isSaved, the same key fromJson reads, so the
    // output can be read back.
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isSaved()));
    writer.name("feedName");
    this.nonNullStringAdapter.toJson(writer, value.getFeedName());
    writer.name("domain");
    this.nonNullStringAdapter.toJson(writer, value.getDomain());
    writer.name("iconUrl");
    this.nullableStringAdapter.toJson(writer, value.getIconUrl());
    writer.name("categories");
    // Written from the object's current list; when the list is present, reading the output back
    // clears bit 16 and takes the primary-constructor path.
    this.listOfStringAdapter.toJson(writer, value.getCategories());
    writer.name("commentsCount");
    this.nullableStringAdapter.toJson(writer, value.getCommentsCount());
    writer.name("commentsUrl");
    this.nullableStringAdapter.toJson(writer, value.getCommentsUrl());
    writer.name("hasLink");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getHasLink()));
    writer.name("lastSyncTime");
    this.intAdapter.toJson(writer, Integer.valueOf(value.getLastSyncTime()));
    writer.name("sortOrder");
    this.intAdapter.toJson(writer, Integer.valueOf(value.getSortOrder()));
    writer.name("audioUrl");
    this.nullableStringAdapter.toJson(writer, value.getAudioUrl());
    writer.name("playedMediaPosition");
    this.intAdapter.toJson(writer, Integer.valueOf(value.getPlayedMediaPosition()));
    writer.name("totalDuration");
    this.intAdapter.toJson(writer, Integer.valueOf(value.getTotalDuration()));
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns a constant label naming the adapted type.
    String description = "GeneratedJsonAdapter(ArticleFeedView)";
    Intrinsics.checkNotNullExpressionValue(description, "StringBuilder(capacity).…builderAction).toString()");
    return description;
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, this cast is not checked at runtime, so the original throwable is
    // thrown as its real type. The RuntimeException return type only lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }
}
