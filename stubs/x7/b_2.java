// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder under the first commit's renamed name
// x7.b_2: m = setTitle, k = setPositiveButton, i = setNegativeButton, h = show; a = the dialog's parameters
// (a = context, g = message, l = cancelable), which R8 left the caller to write and which create hands on.
package x7;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
    public final AlertParams a;

    public b_2(Context context) {
        super(context);
        this.a = new AlertParams(getContext());
    }

    public b_2 m(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b_2 k(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public b_2 i(int textId, DialogInterface.OnClickListener listener) {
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
        return super.create();
    }

    /** The parameters of AlertDialog.Builder (its AlertController.AlertParams, not public) that callers write. */
    public static final class AlertParams {
        public final Context a;
        public CharSequence g;
        public boolean l = true;

        AlertParams(Context context) {
            this.a = context;
        }
    }
}
