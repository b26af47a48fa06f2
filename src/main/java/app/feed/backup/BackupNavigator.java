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
    public androidx.appcompat.app.d_2 progressDialog;
    public final List<RemoteBackupAgent> agendaOptions = RemoteBackupAgent.Companion.getAgents();
    public final LocalBackupRestoreAgent backupSource = LocalBackupRestoreAgent.INSTANCE;

    public static final void openBackupsList(BackupNavigator navigator, RemoteBackupAgent agent) {
        Activity activity = navigator.getActivity();
        BaseActivity context = navigator.getActivity();
        String agentId = agent.getAccountId();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(agentId, "backupAgendaUniqueId");
        Intent intent = new Intent(context, BackupsListActivity.class);
        intent.putExtra("backuplist.agent.id", agentId);
        activity.startActivity(intent);
    }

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
}
