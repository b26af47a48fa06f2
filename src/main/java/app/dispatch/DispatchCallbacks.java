package app.dispatch;

import com.google.android.gms.tasks.OnFailureListener;

import app.backup.BackupListener;
import app.backup.DriveRemoteBackupRestoreAgent;

/** Google sign-in failed: tells the Drive agent's listener that connecting failed. */
public final class DispatchCallbacks implements OnFailureListener {
    public static final DispatchCallbacks DEFAULT = new DispatchCallbacks();

    @Override
    public void onFailure(Exception exc) {
        BackupListener listener = DriveRemoteBackupRestoreAgent.statusCallback;
        if (listener != null) {
            listener.onConnectionFailed();
        }
        exc.printStackTrace();
    }
}
