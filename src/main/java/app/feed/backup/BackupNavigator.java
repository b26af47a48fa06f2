/*
 * Routes the backup screens: it opens the backup list for a remote agent, passes picker results on
 * to coroutine lambdas, and holds the fragment, activity and progress dialog that the callbacks in
 * this package read. The activity field must be assigned before any method that goes through
 * getActivity runs, or an UninitializedPropertyAccessException is thrown.
 */
package app.feed.backup;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.backup.LocalBackupRestoreAgent;
import app.backup.RemoteBackupAgent;
import app.ui.sheet.BaseActivity;
import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BackupNavigator {
    public Fragment fragment;
    public BaseActivity activity;
    public androidx.appcompat.app.AlertDialog progressDialog;
    /**
     * Remote agents to offer, taken once when the navigator is constructed.
     */
    public final List<RemoteBackupAgent> agendaOptions = RemoteBackupAgent.Companion.getAgents();
    public final LocalBackupRestoreAgent backupSource = LocalBackupRestoreAgent.INSTANCE;

    public static final void openBackupsList(BackupNavigator navigator, RemoteBackupAgent agent) {
        Activity activity = navigator.getActivity();
        BaseActivity context = navigator.getActivity();
        String agentId = agent.getAccountId();
        // Both checks throw on null, so an agent without an account id fails here before any
        // Intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(agentId, "backupAgendaUniqueId");
        Intent intent = new Intent(context, BackupsListActivity.class);
        intent.putExtra("backuplist.agent.id", agentId);
        activity.startActivity(intent);
    }

    /**
     * This does no work itself: a LocalAgentResultLambda carrying all five arguments is handed to
     * ld.i_2.B together with e.j_2.g of the activity, so the activity must be set by then.
     */
    public static final void handleActivityResult(BackupNavigator navigator, int requestCode, int resultCode, Intent data, String agentId) {
        ld.i_2.B(e.j_2.g(navigator.getActivity()), null, 0,
                new LocalAgentResultLambda(navigator, requestCode, resultCode, data, agentId, null), 3, null);
    }

    public final BaseActivity getActivity() {
        BaseActivity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        return activity;
    }

    /** Finishes a local backup or restore: reports its result (the archive's password, or "" without one). */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data, String password) {
        handleActivityResult(this, requestCode, resultCode, data, password);
    }

    /** The owner of the coroutines that handle the pickers' results: the Feed tab, else the activity. */
    public final androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
        return fragment != null ? fragment : getActivity();
    }

    /** Handles the result of a backup or restore picker (local or cloud). */
    public final Object onActivityResult(int requestCode, int resultCode, Intent data,
                                         kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // A new lambda is built for each call, and its invoke result is returned unchanged, so
        // under the Continuation convention the caller may receive the suspension marker instead
        // of Unit.
        return new ActivityResultLambda(this, requestCode, resultCode, data).invoke(continuation);
    }
}
