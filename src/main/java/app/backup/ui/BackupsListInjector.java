package app.backup.ui;

import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;

public interface BackupsListInjector {
    void inject(BackupsListActivity activity);
}
