/*
 * Decides what picking a remote backup agent leads to. An agent that is already available opens
 * its backup list through the navigator. A Dropbox agent that is not yet available logs in through
 * the activity, and any other agent starts sign-in through the fragment.
 */
package app.feed.backup;

import androidx.fragment.app.Fragment;

import app.backup.DropboxBackupAgent;
import app.backup.RemoteBackupAgent;
import app.ui.sheet.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackupResultHandler extends Lambda implements Function1 {
    public final BackupNavigator this$0;
    public final BaseActivity $activity;
    public final Fragment $fragment;

    public BackupResultHandler(BackupNavigator navigator, BaseActivity activity, Fragment fragment) {
        super(1);
        this.this$0 = navigator;
        this.$activity = activity;
        this.$fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        RemoteBackupAgent agent = (RemoteBackupAgent) value;
        // A null argument throws here, and any value that is not a RemoteBackupAgent has already
        // failed at the cast above.
        Intrinsics.checkNotNullParameter(agent, "it");
        if (agent.isAvailable()) {
            BackupNavigator.openBackupsList(this.this$0, agent);
        } else if (agent instanceof DropboxBackupAgent) {
            agent.logIn(this.$activity);
        } else {
            agent.signIn(this.$fragment);
        }

        return Unit.INSTANCE;
    }
}
