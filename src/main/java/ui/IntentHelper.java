package ui;

import android.content.Context;
import android.content.Intent;

/** Makes the intent that opens a screen, after checking the context it is made from. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /**
     * An intent for {@code screen} from {@code context}; {@code paramName} names the checked argument
     * ({@code checked}) in the error raised when it is null.
     */
    public static Intent newIntent(Object checked, String paramName, Context context, Class<?> screen) {
        if (checked == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
        return new Intent(context, screen);
    }
}
