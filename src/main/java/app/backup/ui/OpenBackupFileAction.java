/*
 * A zero-argument action that opens the system document picker for a backup archive. The chosen
 * file is returned to the activity under request code 696, and the action returns the shared
 * no-value result.
 */
package app.backup.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.plenary.R;
import core.NoValue;
import functions.NoArgFunction;
import lambdas.FunctionLambda;

public final class OpenBackupFileAction extends FunctionLambda implements NoArgFunction {

    public final BackupRestoreActivity activity;

    public OpenBackupFileAction(BackupRestoreActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String[] mimeTypes = {"application/zip", "application/octet-stream", "application/x-zip-compressed", "multipart/x-zip"};
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, 696);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_app_found_to_handle_request, Toast.LENGTH_SHORT).show();
        }
        // The no-value result is returned whether the picker started or the toast was shown.
        return NoValue.INSTANCE;
    }
}
