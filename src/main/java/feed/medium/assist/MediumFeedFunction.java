/*
 * Combines a username, a tag switch and a tag text into a Pair of validity and medium.com feed
 * URL. Unlike the custom-domain variant, the username only needs to be non-blank, with no URL
 * pattern check.
 */
package feed.medium.assist;

import kotlin.Pair;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function3;

import kotlin.text.StringsKt;

public final class MediumFeedFunction<T1, T2, T3, R> implements Function3<T1, T2, T3, R> {
    @Override
    public final R apply(T1 first, T2 second, T3 third) {
        CharSequence tag = (CharSequence) third;
        Boolean tagEnabled = (Boolean) second;
        CharSequence username = (CharSequence) first;
        boolean username_valid = !(username == null || StringsKt.isBlank(username));
        // The tag is read only while the switch is on, so a null tag passes while it is off.
        boolean tag_valid = !tagEnabled.booleanValue() || (!StringsKt.isBlank(tag));
        boolean isValid = username_valid && tag_valid;

        Object url = null;
        if (isValid) {
            if (tagEnabled.booleanValue()) {
                String str = String.format("https://medium.com/feed/%s/tagged/%s", Arrays.copyOf(new Object[] {username, tag}, 2));
                Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
                url = str;
            } else {
                String str2 = String.format("https://medium.com/feed/%s", Arrays.copyOf(new Object[] {username}, 1));
                Intrinsics.checkNotNullExpressionValue(str2, "java.lang.String.format(format, *args)");
                url = str2;
            }
        }
        return (R) new Pair(Boolean.valueOf(isValid), url);
    }
}
