// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder under the first commit's renamed name
// x7.AlertDialogBuilder: m = setTitle, k = setPositiveButton, i = setNegativeButton, h = show; a = the dialog's
// parameters (a = context, g = message, l = cancelable), which R8 left the caller to write and which create hands on.
package x7;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public final AlertParams a;
    /** The same parameters, under the name (and field names mMessage, mCancelable) that other callers write. */
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        this.a = new AlertParams(getContext());
        this.params = a;
    }

    public AlertDialogBuilder m(int titleId) {
        setTitle(titleId);
        return this;
    }

    public AlertDialogBuilder k(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialogBuilder i(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialog h() {
        return show();
    }

    @Override
    public AlertDialog create() {
        if (a.g != null) {
            setMessage(a.g);
        }
        if (!a.l) {
            setCancelable(false);
        }
        if (a.mMessage != null) {
            setMessage(a.mMessage);
        }
        if (!a.mCancelable) {
            setCancelable(false);
        }
        return super.create();
    }

    /** The parameters of AlertDialog.Builder (its AlertController.AlertParams, not public) that callers write. */
    public static final class AlertParams {
        public final Context a;
        public CharSequence g;
        public boolean l = true;
        public CharSequence mMessage;
        public boolean mCancelable = true;

        AlertParams(Context context) {
            this.a = context;
        }
    }
}
