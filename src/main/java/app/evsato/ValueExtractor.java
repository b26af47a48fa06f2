/*
 * Holds two stateless stream mappers, shared as constants. Kind 0 unwraps an Optional into a
 * Bitmap; any other kind passes a list through unchanged.
 */
package app.evsato;

import android.graphics.Bitmap;

import app.ui.Optional;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Objects;

public final class ValueExtractor implements Function {
    public static final ValueExtractor BITMAP_EXTRACTOR = new ValueExtractor(0);
    public static final ValueExtractor IDENTITY = new ValueExtractor(1);
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Optional optional = (Optional) obj;
                Object value = optional.value;
                // An empty Optional throws a NullPointerException here, and a non-Bitmap value
                // fails the cast below.
                Objects.requireNonNull(value);
                return (Bitmap) value;
            }
            default: {
                // The identity case only checks that the input is a List; it returns the same
                // list.
                List list = (List) obj;
                return list;
            }
        }
    }
}
