package app.backup.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;

public class BackupsListInjector2 implements OnContextAvailableListener {

    public final BackupsListBaseActivity activity;

    public BackupsListInjector2(BackupsListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            BackupsListInjector injector = ((BackupsListInjector) activity.generatedComponent());
            injector.inject((BackupsListActivity) activity);
        }
    }
}
