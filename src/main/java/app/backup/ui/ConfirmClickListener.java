/*
 * Dialog button listener that runs the given confirm action and then dismisses the dialog. All
 * three branches of the kind switch do the same thing, so kind does not change the behaviour.
 */
package app.backup.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 yesClick;

    public ConfirmClickListener(Function0 yesClick, int kind) {
        this.kind = kind;
        this.yesClick = yesClick;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                // The action runs before the dismiss; if it throws, the dialog stays open.
                yesClick.invoke();
                dialogInterface.dismiss();
                return;
            case 1:
                yesClick.invoke();
                dialogInterface.dismiss();
                return;
            default:
                yesClick.invoke();
                dialogInterface.dismiss();
                return;
        }
    }
}
