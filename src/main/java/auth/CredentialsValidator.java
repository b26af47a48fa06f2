/*
 * Feeds the auth dialog's done button, combining the latest username and password texts into one
 * Boolean.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Yields true when both the username and the password are not blank.
 */
public final class CredentialsValidator<T1, T2, R> implements BiFunction<T1, T2, R> {
    public CredentialsValidator() {
    }

    @Override
    public final R apply(T1 username, T2 password) {

        Intrinsics.checkNotNullExpressionValue(username, "username");
        boolean valid = true;
        // The password is checked only when the username is not blank: ("a", " ") gives false, and
        // (" ", anything) gives false without reading the password.
        if (!StringsKt.isBlank((CharSequence) username)) {

            Intrinsics.checkNotNullExpressionValue(password, "password");
            if (!(!StringsKt.isBlank((CharSequence) password))) {
                valid = false;
            }
        } else {
            valid = false;
        }
        return (R) Boolean.valueOf(valid);
    }
}
