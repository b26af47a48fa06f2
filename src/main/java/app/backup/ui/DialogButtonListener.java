/*
 * Click listener for buttons inside a dialog: it passes the clicked view's context and its tag, as
 * a string, to RemoteBackupAgent and then dismisses the dialog. Kinds 0 to 4 call open. Kinds 5
 * and 6, and any other kind through the default branch, call launch.
 */
package app.backup.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.backup.RemoteBackupAgent;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    // The clicked view's tag carries the target passed on to RemoteBackupAgent.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = view.getContext();
                // The view must carry a non-null tag, or toString throws NullPointerException and
                // the dialog is not dismissed.
                RemoteBackupAgent.Companion.open(context, view.getTag().toString());
                // The dismiss comes after the agent call, so the dialog closes only once that call
                // has returned.
                dialog.dismiss();
                return;
            }
            case 1: {
                Context context = view.getContext();
                RemoteBackupAgent.Companion.open(context, view.getTag().toString());
                dialog.dismiss();
                return;
            }
            case 2: {
                Context context = view.getContext();
                RemoteBackupAgent.Companion.open(context, view.getTag().toString());
                dialog.dismiss();
                return;
            }
            case 3: {
                Context context = view.getContext();
                RemoteBackupAgent.Companion.open(context, view.getTag().toString());
                dialog.dismiss();
                return;
            }
            case 4: {
                Context context = view.getContext();
                RemoteBackupAgent.Companion.open(context, view.getTag().toString());
                dialog.dismiss();
                return;
            }
            case 5: {
                Context context = view.getContext();
                // From kind 5 on, including any kind above 6, the call switches from open to
                // launch.
                RemoteBackupAgent.Companion.launch(context, view.getTag().toString());
                dialog.dismiss();
                return;
            }
            case 6: {
                Context context = view.getContext();
                RemoteBackupAgent.Companion.launch(context, view.getTag().toString());
                dialog.dismiss();
                return;
            }
            default: {
                Context context = view.getContext();
                RemoteBackupAgent.Companion.launch(context, view.getTag().toString());
                dialog.dismiss();
                return;
            }
        }
    }
}
