/*
 * Builds a tumblr.com RSS address from a subdomain, a tag-enabled flag and a tag, and returns a
 * (valid, url) pair. The subdomain only has to be non-blank, and the tag has to be non-blank only
 * when the flag is set. Invalid input gives false and a null url.
 */
package app.tumblr;

import io.reactivex.rxjava3.functions.Function3;

import java.util.Arrays;

import kotlin.text.StringsKt;

import kotlin.Pair;

public final class TumblrFeedUrlBuilder<T1, T2, T3, R> implements Function3<T1, T2, T3, R> {
  @Override
  public R apply(T1 domain, T2 tagEnabled, T3 tag) {
    CharSequence domainAsString = (CharSequence) domain;
    CharSequence tagAsString = (CharSequence) tag;
    Boolean tagIsEnabled = (Boolean) tagEnabled;

    boolean urlValid =
        !(domainAsString == null || StringsKt.isBlank(domainAsString));
    boolean tagValid = tagIsEnabled ? !StringsKt.isBlank(tagAsString) : true;
    boolean allValid = urlValid && tagValid;

    String url =
        allValid
            ? tagIsEnabled
                ? String.format(
                    "https://%s.tumblr.com/tagged/%s/rss",
                    Arrays.copyOf(new Object[] {domainAsString, tagAsString}, 2))
                : String.format(
                    "https://%s.tumblr.com/rss", Arrays.copyOf(new Object[] {domainAsString}, 1))
            : null;

    return (R) new Pair(allValid, url);
  }
}
