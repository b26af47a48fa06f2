// Stand-in for androidx.core.text.PrecomputedTextCompat under the first commit's renamed name
// precomputed.TextFutures: getTextFuture, handed on.
package precomputed;

import androidx.core.text.PrecomputedTextCompat;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class TextFutures {
    private TextFutures() {
    }

    public static Future<PrecomputedTextCompat> getTextFuture(CharSequence charSequence,
            PrecomputedTextCompat.Params params, Executor executor) {
        return PrecomputedTextCompat.getTextFuture(charSequence, params, executor);
    }
}
