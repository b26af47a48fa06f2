// Stand-in for androidx.viewbinding.ViewBindings under the first commit's renamed name app.util.ViewFinder:
// hands each call on.
package app.util;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
