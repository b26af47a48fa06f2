/*
 * Combines a domain, a tag switch and a tag text into a Pair of validity and feed URL. The domain
 * must be non-blank and match Patterns.WEB_URL. A non-blank tag is needed only while the switch is
 * on.
 */
package feed.medium.assist;

import android.util.Patterns;

import kotlin.Pair;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function3;

import kotlin.text.StringsKt;

public final class CustomDomainFeedFunction<T1, T2, T3, R> implements Function3<T1, T2, T3, R> {
    @Override
    public final R apply(T1 first, T2 second, T3 third) {
        CharSequence tag = (CharSequence) third;
        Boolean tagEnabled = (Boolean) second;
        CharSequence domain = (CharSequence) first;
        boolean isValid = true;
        boolean host_invalid = (domain == null || StringsKt.isBlank(domain)) || !Patterns.WEB_URL.matcher(domain).matches();
        // With the switch off the tag is never read, so it may be null.
        boolean tag_invalid = tagEnabled.booleanValue() && StringsKt.isBlank(tag);

        if (host_invalid || tag_invalid) {
            isValid = false;
        }

        Object url = null;
        if (isValid) {
            if (tagEnabled.booleanValue()) {
                String str = String.format("https://%s/feed/tagged/%s", Arrays.copyOf(new Object[] {domain, tag}, 2));
                Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
                url = str;
            } else {
                String str2 = String.format("https://%s/feed", Arrays.copyOf(new Object[] {domain}, 1));
                Intrinsics.checkNotNullExpressionValue(str2, "java.lang.String.format(format, *args)");
                url = str2;
            }
        }
        return (R) new Pair(Boolean.valueOf(isValid), url);
    }
}
