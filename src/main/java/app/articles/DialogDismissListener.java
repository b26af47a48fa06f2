/*
 * Both shared instances dismiss the clicked dialog the same way, whichever button was pressed. The
 * type code only tells DISMISS_ARTICLES (0) from DISMISS_MANAGE_TAGS (1), and the which argument
 * is ignored.
 */
package app.articles;

import android.content.DialogInterface;

/** Dismisses the dialog it is attached to. */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener DISMISS_ARTICLES = new DialogDismissListener(0);
    public static final DialogDismissListener DISMISS_MANAGE_TAGS = new DialogDismissListener(1);
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
