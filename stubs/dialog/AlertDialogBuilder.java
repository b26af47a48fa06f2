// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder under the first commit's renamed name
// dialog.AlertDialogBuilder: params = the dialog's parameters (cancelable), which R8 left
// the caller to write and which create hands on.
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public final Params params = new Params();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        if (!params.cancelable) {
            setCancelable(false);
        }
        return super.create();
    }

    /** The parameters of AlertDialog.Builder (its AlertController.AlertParams, not public) that callers write. */
    public static final class Params {
        public boolean cancelable = true;
    }
}
