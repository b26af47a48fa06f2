/*
 * Saves a backup setting when a switch changes, choosing by an integer option: 0 default password,
 * 1 Drive auto backup, 2 Dropbox auto backup, anything else Wi-Fi only. The first three write a
 * boolean into the activity's preferences with apply, which saves it to disk asynchronously. Every
 * path except the default password one does nothing without premium access. The Wi-Fi only path
 * writes its flag to a separate named preferences file and then reschedules the periodic backup
 * work.
 */
package app.backup.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.work.NetworkType;
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.mrga.feature.backuprestore.DailyBackupWorker;
import androidx.work.Constraints;
import androidx.work.WorkRequest;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import strings.StringDecryptor;

import java.util.concurrent.TimeUnit;

public final class BackupToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0, 1 and 2 select the default password, Drive and Dropbox handlers; any other value selects
     * the Wi-Fi only handler.
     */
    public final int option;
    public final BackupRestoreActivity activity;

    public BackupToggleListener(BackupRestoreActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (option) {
            case 0: {
                _onSwitchDefaultPassword(isChecked, activity);
                break;
            }
            case 1: {
                _onSwitchAutoBackupDrive(isChecked, activity);
                break;
            }
            case 2: {
                _onSwitchAutoBackupDropbox(isChecked, activity);
                break;
            }
            default: {
                _onSwitchWifiOnly(isChecked, activity);
                break;
            }
        }

    }

    private void _onSwitchDefaultPassword(boolean isChecked, BackupRestoreActivity activity) {

        // Uses the preferences object the activity holds, unlike the Wi-Fi only handler, which
        // opens a named file.
        SharedPreferences preference = activity.preferences;

        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean("b_d_p", isChecked);
        editor.apply();
    }

    /**
     * Without premium access the new checked state is not saved; the Dropbox handler follows the
     * same rule.
     */
    private void _onSwitchAutoBackupDrive(boolean isChecked, BackupRestoreActivity activity) {
        if (activity.hasPremiumAccess()) {

            SharedPreferences preference = activity.preferences;

            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean("a_auto_b", isChecked);
            editor.apply();

        }
    }

    private void _onSwitchAutoBackupDropbox(boolean isChecked, BackupRestoreActivity activity) {
        if (activity.hasPremiumAccess()) {

            SharedPreferences preference = activity.preferences;

            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean("a_auto_b_d", isChecked);
            editor.apply();

        }
    }

    /**
     * Saves the Wi-Fi only flag, then replaces the periodic backup job so that the network
     * constraint matches the new value.
     */
    private void _onSwitchWifiOnly(boolean isChecked, BackupRestoreActivity activity) {

        if (activity.hasPremiumAccess()) {

            String preferenceName = StringDecryptor.decode(-1527846209110392624L);
            Context ctx = activity;

            // Preferences are read from a named file opened in private mode, not from
            // activity.preferences; both the file name and the key come from encoded constants.
            SharedPreferences preference = ctx.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);

            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean(StringDecryptor.decode(-1527846372319149872L), isChecked);
            editor.apply();


            // schedule periodic backup work

            WorkManager workManager = WorkManager.getInstance(activity);


            // When checked, backups need an unmetered network; when unchecked, any connected
            // network will do.
            final var networkType = isChecked ? NetworkType.UNMETERED : NetworkType.CONNECTED;
            TimeUnit unit = TimeUnit.HOURS;
            // Repeats every 6 hours and waits 6 hours before the first run, so after a toggle the
            // next backup is at least 6 hours away.
            WorkRequest.Builder builder = (PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(DailyBackupWorker.class, 6L, unit)
                    .setInitialDelay(6L, unit);
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(networkType);
            builder.setConstraints(constraintsBuilder.build());
            WorkRequest request = builder.build();
            // REPLACE under the unique name "BackupWork" swaps out any existing schedule rather
            // than adding another, so repeated toggles still leave a single periodic job.
            workManager.enqueueUniquePeriodicWork("BackupWork", ExistingPeriodicWorkPolicy.REPLACE, (PeriodicWorkRequest) request);

        }

    }

}
