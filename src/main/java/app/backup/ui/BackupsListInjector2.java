/*
 * On the first context callback, fetches the component from BackupsListBaseActivity and injects
 * the activity through BackupsListInjector.
 */
package app.backup.ui;

import android.content.Context;

import activity.ContextAvailableListener;

import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;

public class BackupsListInjector2 implements ContextAvailableListener {

    public final BackupsListBaseActivity activity;

    public BackupsListInjector2(BackupsListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Setting the flag first makes later callbacks a no-op. The cast requires the activity to
        // be a BackupsListActivity.
        if (!activity.injected) {
            activity.injected = true;
            BackupsListInjector injector = ((BackupsListInjector) activity.generatedComponent());
            injector.inject((BackupsListActivity) activity);
        }
    }
}
