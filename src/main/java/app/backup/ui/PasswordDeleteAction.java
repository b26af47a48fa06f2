/*
 * Clears the stored backup password when the user deletes it from the password dialog. It removes
 * the key from a named preferences file and, when the message view is present, resets the
 * on-screen password message. It then shows a confirmation toast and turns the default password
 * option back on.
 */
package app.backup.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.plenary.R;
import core.NoValue;
import functions.NoArgFunction;
import lambdas.FunctionLambda;
import strings.StringDecryptor;
import feature.view.widgets.UiUtils;

public final class PasswordDeleteAction extends FunctionLambda implements NoArgFunction {
    public final BackupRestoreActivity activity;

    public PasswordDeleteAction(BackupRestoreActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {

        Context context = activity;
        // The file name and key come from encoded constants that are decoded on each call; apply
        // saves the removal asynchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecryptor.decode(-1527848360889007920L), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(StringDecryptor.decode(-1527848524097765168L));
        editor.apply();

        TextView tvSetPasswordMessage = (MaterialTextView) activity.findViewById(R.id.tvSetPasswordMessage);
        // The message view may not be in the current layout, so it is updated only when found.
        if (tvSetPasswordMessage != null) {
            tvSetPasswordMessage.setText(activity.getString(R.string.backup_no_password_message));
        }

        var msg = activity.getString(R.string.password_delete_success);
        Activity ctx = activity;
        UiUtils.showToast(ctx, msg);

        // This passes true while PasswordSetAction passes false, so saving and deleting a custom
        // password turn the default password option off and on.
        activity.setDefaultPasswordEnabled(true);

        return NoValue.INSTANCE;
    }
}
