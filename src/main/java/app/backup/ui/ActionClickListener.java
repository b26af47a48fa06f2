package app.backup.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog button that runs an action: kind 0 closes the dialog first, kind 1 runs the action on the open
 * dialog (the action opens the next step itself).
 */
public class ActionClickListener implements DialogInterface.OnClickListener {
    public final Function0<?> action;
    public final int kind;

    public ActionClickListener(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0 && dialog != null) {
            dialog.dismiss();
        }
        action.invoke();
    }
}
