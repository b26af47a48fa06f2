// Stand-in for androidx.core.content.ContextCompat under the first commit's renamed name content.ContextCompat:
// getColor, handed on.
package content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
