package feed.medium.assist;

import android.util.Patterns;

import core.Pair;

import java.util.Arrays;

import runtime.Checks;

import rx.TriFunction;

import text.StringExtensions;

public final class CustomDomainFeedFunction<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
    @Override
    public final R invoke(T1 first, T2 second, T3 third) {
        CharSequence tag = (CharSequence) third;
        Boolean tagEnabled = (Boolean) second;
        CharSequence domain = (CharSequence) first;
        boolean isValid = true;
        boolean host_invalid = (domain == null || StringExtensions.isBlank(domain)) || !Patterns.WEB_URL.matcher(domain).matches();
        boolean tag_invalid = tagEnabled.booleanValue() && StringExtensions.isBlank(tag);

        if (host_invalid || tag_invalid) {
            isValid = false;
        }

        Object url = null;
        if (isValid) {
            if (tagEnabled.booleanValue()) {
                String str = String.format("https://%s/feed/tagged/%s", Arrays.copyOf(new Object[] {domain, tag}, 2));
                Checks.checkExpression(str, "java.lang.String.format(format, *args)");
                url = str;
            } else {
                String str2 = String.format("https://%s/feed", Arrays.copyOf(new Object[] {domain}, 1));
                Checks.checkExpression(str2, "java.lang.String.format(format, *args)");
                url = str2;
            }
        }
        return (R) new Pair(Boolean.valueOf(isValid), url);
    }
}
