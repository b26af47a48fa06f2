/*
 * Reacts to the outcome of connecting a cloud backup account. On success it closes the navigator's
 * progress dialog and opens the backup list for the agent given at construction. On failure it
 * closes the dialog and shows a connection-failed message on the activity.
 */
package app.feed.backup;

import android.app.Activity;

import app.backup.BackupListener;
import app.backup.RemoteBackupAgent;
import app.ui.sheet.BaseActivity;
import com.dradedex.plenary.R;
import feature.view.widgets.UiUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AccountConnectCallback implements BackupListener {
    public final BackupNavigator navigator;
    public final RemoteBackupAgent agent;
    public final BaseActivity activity;

    public AccountConnectCallback(BackupNavigator navigator, RemoteBackupAgent agent, BaseActivity activity) {
        this.navigator = navigator;
        this.agent = agent;
        this.activity = activity;
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected() {
        androidx.appcompat.app.AppCompatDialog progressDialog = this.navigator.progressDialog;
        // The dialog may never have been shown, so a null one is skipped.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // This goes through navigator.getActivity(), so the navigator's activity must already be
        // assigned or the call throws.
        BackupNavigator.openBackupsList(this.navigator, this.agent);
    }

    @Override
    public void onConnectionFailed() {
        androidx.appcompat.app.AppCompatDialog progressDialog = this.navigator.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        Activity activity = this.activity;
        String message = activity.getString(R.string.cloud_account_connection_failed);
        Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.str…ccount_connection_failed)");
        UiUtils.showMessage(activity, message);
    }
}
