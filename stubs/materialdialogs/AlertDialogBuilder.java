// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder under the first commit's renamed name
// materialdialogs.AlertDialogBuilder: setTitle returns it; params = the dialog's parameters (message, iconId), which
// R8 left the caller to write and which create hands on.
package materialdialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public final Params params = new Params();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertDialog create() {
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.iconId != 0) {
            setIcon(params.iconId);
        }
        return super.create();
    }

    /** The parameters of AlertDialog.Builder (its AlertController.AlertParams, not public) that callers write. */
    public static final class Params {
        public CharSequence message;
        public int iconId;
    }
}
