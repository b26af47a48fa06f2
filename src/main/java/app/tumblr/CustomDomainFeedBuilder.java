package app.tumblr;

import android.util.Patterns;

import functions.TriFunction;

import java.util.Arrays;

import strings.StringExtensions;

import tuples.Pair;

public final class CustomDomainFeedBuilder<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
  @Override
  public R apply(T1 domain, T2 tagEnabled, T3 tag) {
    CharSequence domainAsString = (CharSequence) domain;
    CharSequence tagAsString = (CharSequence) tag;
    Boolean tagIsEnabled = (Boolean) tagEnabled;

    boolean urlValid =
        !(domainAsString == null || StringExtensions.isBlank(domainAsString))
            && Patterns.WEB_URL.matcher(domainAsString).matches();
    boolean tagValid = tagIsEnabled ? !StringExtensions.isBlank(tagAsString) : true;
    boolean allValid = urlValid && tagValid;

    String url =
        allValid
            ? tagIsEnabled
                ? String.format(
                    "https://%s/tagged/%s/rss",
                    Arrays.copyOf(new Object[] {domainAsString, tagAsString}, 2))
                : String.format("https://%s/rss", Arrays.copyOf(new Object[] {domainAsString}, 1))
            : null;

    return (R) new Pair(allValid, url);
  }
}
