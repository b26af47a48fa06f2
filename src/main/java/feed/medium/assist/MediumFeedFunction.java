package feed.medium.assist;

import core.Pair;

import java.util.Arrays;

import runtime.Checks;

import rx.TriFunction;

import text.StringExtensions;

public final class MediumFeedFunction<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
    @Override
    public final R invoke(T1 first, T2 second, T3 third) {
        CharSequence tag = (CharSequence) third;
        Boolean tagEnabled = (Boolean) second;
        CharSequence username = (CharSequence) first;
        boolean username_valid = !(username == null || StringExtensions.isBlank(username));
        boolean tag_valid = !tagEnabled.booleanValue() || (!StringExtensions.isBlank(tag));
        boolean isValid = username_valid && tag_valid;

        Object url = null;
        if (isValid) {
            if (tagEnabled.booleanValue()) {
                String str = String.format("https://medium.com/feed/%s/tagged/%s", Arrays.copyOf(new Object[] {username, tag}, 2));
                Checks.checkExpression(str, "java.lang.String.format(format, *args)");
                url = str;
            } else {
                String str2 = String.format("https://medium.com/feed/%s", Arrays.copyOf(new Object[] {username}, 1));
                Checks.checkExpression(str2, "java.lang.String.format(format, *args)");
                url = str2;
            }
        }
        return (R) new Pair(Boolean.valueOf(isValid), url);
    }
}
