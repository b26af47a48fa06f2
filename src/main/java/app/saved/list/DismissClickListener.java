/*
 * A single shared click listener that only dismisses the dialog it is given, whichever button was
 * pressed. A null dialog is ignored.
 */
package app.saved.list;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener instance;

    static {
        instance = new DismissClickListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
