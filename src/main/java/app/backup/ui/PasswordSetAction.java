/*
 * A one-argument action run with the password entered in the dialog. It stores the password as
 * encoded text in a named preferences file and switches the screen message to the password-set
 * text. It then confirms with a toast and turns the default password option off.
 */
package app.backup.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.material.textview.MaterialTextView;
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.plenary.R;
import core.NoValue;
import encoding.EncodedBytes;
import functions.OneArgFunction;
import lambdas.FunctionLambda;
import strings.StringDecryptor;
import feature.view.widgets.UiUtils;

public final class PasswordSetAction extends FunctionLambda implements OneArgFunction {

    public final BackupRestoreActivity activity;

    public PasswordSetAction(BackupRestoreActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to String, so any other type throws ClassCastException.
        String it = (String) o;

        Context context = activity;
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecryptor.decode(-1527847003679342384L), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The password is stored as the string form EncodedBytes gives for its UTF-8 bytes, not as
        // typed; the file and key names are decoded from constants.
        editor.putString(StringDecryptor.decode(-1527847166888099632L), EncodedBytes.Companion.fromUtf8(it).asString());
        editor.apply();

        ((MaterialTextView) activity.findViewById(R.id.tvSetPasswordMessage)).setText(activity.getString(R.string.backup_password_message));

        var msg = activity.getString(R.string.password_update_success);
        Activity ctx = activity;
        UiUtils.showToast(ctx, msg);

        // Passing false turns the default password option off now that a custom password is
        // stored.
        activity.setDefaultPasswordEnabled(false);

        return NoValue.INSTANCE;
    }
}
