/*
 * Parses a JSON string with the given Moshi instance, as an RxJava Function. The id picks the
 * target type: 0 parses a LangRegion, and any other value parses a Country.
 */
package app.ui;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.Country;

import com.squareup.moshi.Moshi;

import java.io.IOException;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class MoshiParseFunction implements Function {
  public final int id;
  public final Moshi moshi;

  public MoshiParseFunction(final Moshi moshi, final int id) {
    super();
    this.id = id;
    this.moshi = moshi;
  }

  @Override
  public final Object apply(final Object obj) throws IOException {
    // The id is fixed at construction, so one instance always produces the same type.
    switch(this.id) {
      case 0: {
        final Moshi moshi = this.moshi;
        final String json = (String) obj;
        Intrinsics.checkNotNullParameter(moshi, "$moshi");
        Intrinsics.checkNotNullParameter(json, "it");
        final Object region = moshi.adapter(LangRegion.class).fromJson(json);
        // If the adapter yields null, this throws NullPointerException, so a null value never
        // reaches the stream. Errors from fromJson also propagate to the caller.
        Intrinsics.checkNotNull(region);
        return (LangRegion) region;
      }
      default: {
        final Moshi moshi = this.moshi;
        final String json = (String) obj;
        Intrinsics.checkNotNullParameter(moshi, "$moshi");
        Intrinsics.checkNotNullParameter(json, "it");
        // Parsing works the same way as in case 0, but it targets Country.
        final Object country = moshi.adapter(Country.class).fromJson(json);
        Intrinsics.checkNotNull(country);
        return (Country) country;
      }
    }
  }
}
