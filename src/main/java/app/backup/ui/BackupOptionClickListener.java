/*
 * Sends each tap on a backup settings row to one handler, chosen by an integer fixed at
 * construction. Most handlers need premium access and otherwise open the premium cloud backup
 * screen. Depending on the option, it opens the frequency or expiry choice dialogs, the password
 * dialog, the system document pickers for local backup and restore, or the remote agent picker.
 * The switch rows only flip a switch's checked state; setChecked fires whatever checked-change
 * listener that switch has, and no preference is written here.
 */
package app.backup.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import backup.BackupNames;
import backup.BackupStore;
import app.backup.DriveRemoteBackupRestoreAgent;
import app.backup.DropboxBackupAgent;
import app.backup.RemoteBackupAgent;
import app.topic.DialogKeyListener;
import app.ui.ActivityExtensionsKt;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.plenary.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import feature.view.widgets.UiUtils;

public final class BackupOptionClickListener implements View.OnClickListener {

    /**
     * Option codes: 0 back, 1 expiry, 2 password, 3 local backup, 4 local restore, 5 cloud
     * restore, 6 cloud backup, 7 and 8 auto backup switches, 9 default password switch, 10 Wi-Fi
     * only switch.
     */
    public final int option;
    public final BackupRestoreActivity activity;

    public BackupOptionClickListener(BackupRestoreActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (option) {
            case 0: {
                _onClickDateFormatRadioButton(activity);
                break;
            }
            case 1: {
                _onClickSelectBackUpExpiry(activity);
                break;
            }
            case 2: {
                _onClickSetPassword(activity);
                break;
            }
            case 3: {
                _onClickBackupLocally(activity);
                break;
            }
            case 4:
                _onClickRecoverBackup(activity);
                break;
            case 5: {
                _onClickRecoverBackupFromCloud(activity);
                break;
            }
            case 6: {
                _onClickBackupToCloud(activity);
                break;
            }
            case 7:
                _onClickAutoBackupDrive(activity);
                break;
            case 8:
                _onClickAutoBackupDropbox(activity);
                break;
            case 9:
                _onClickDefaultPasswordSwitchLayout(activity);
                break;
            case 10: {
                _onClickSetWifiOnly(activity);
                break;
            }
            // Any value outside 0 to 10, for example 11 or -1, opens the frequency dialog.
            default: {
                _onClickSelectBackUpFrequency(activity);
                break;
            }
        }

    }

    /**
     * Option 0 only acts as a back press on the activity.
     */
    private void _onClickDateFormatRadioButton(BackupRestoreActivity activity) {
        activity.onBackPressed();
    }

    /**
     * For premium users, shows a dialog with no title and rows for daily, weekly and monthly, with
     * the stored frequency already checked.
     */
    private void _onClickSelectBackUpFrequency(BackupRestoreActivity activity) {

        if (activity.hasPremiumAccess()) {
            final var dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            final var parent = LayoutInflater.from(activity).inflate(R.layout.dialog_backup_frequency, null);

            dialog.setContentView(parent);

            // The stored frequency also serves as a view tag. The row is looked up by that tag and
            // its radio button by the same tag plus "rb", so a stored value X needs a row tagged X
            // holding a button tagged X + "rb".
            final var selectedOption = RemoteBackupAgent.Companion.getBackupFrequency(parent.getContext());
            final var rowToBeChoosed = parent.findViewWithTag(selectedOption);
            final var radioButtonToBeChoosed = rowToBeChoosed.findViewWithTag(((selectedOption + "rb")));
            ((MaterialRadioButton) radioButtonToBeChoosed).setChecked(true);

            // The daily, weekly and monthly rows pass codes 5, 6 and 7, which follow on from the
            // expiry dialog's codes 0 to 4.
            parent.findViewById(R.id.clDaily).setOnClickListener(new DialogOptionClickListener(dialog, 5));
            parent.findViewById(R.id.clWeekly).setOnClickListener(new DialogOptionClickListener(dialog, 6));
            parent.findViewById(R.id.clMonthly).setOnClickListener(new DialogOptionClickListener(dialog, 7));

            // Dismiss listener mode 1 goes with this frequency dialog; the expiry dialog uses mode
            // 0.
            dialog.setOnDismissListener(new BackupDialogDismissListener(activity, 1));

            // Key listener mode 2 goes with the frequency dialog; the expiry dialog uses mode 1.
            dialog.setOnKeyListener(new DialogKeyListener(dialog, 2));
            dialog.setCanceledOnTouchOutside(true);

            // getWindow may return null, so the full-width, wrap-height layout is applied only
            // when a window exists, and before show.
            final var window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            dialog.show();
        } else {
            activity.openPremiumCloudBackup();
        }

    }

    /**
     * Follows the same pattern as the frequency dialog, with the stored expiry used as the tag
     * that pre-checks its row.
     */
    private void _onClickSelectBackUpExpiry(BackupRestoreActivity activity) {

        if (activity.hasPremiumAccess()) {
            final var dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            final var parent = LayoutInflater.from(activity).inflate(R.layout.dialog_backup_expiry, null);

            dialog.setContentView(parent);

            final var selectedOption = RemoteBackupAgent.Companion.getBackupExpiry(parent.getContext());
            final var rowToBeChoosed = parent.findViewWithTag(selectedOption);
            final var radioButtonToBeChoosed = rowToBeChoosed.findViewWithTag(((selectedOption + "rb")));
            ((MaterialRadioButton) radioButtonToBeChoosed).setChecked(true);

            // The Never, 15, 30, 45 and 60 day rows map to codes 0 to 4 in that order.
            parent.findViewById(R.id.clNever).setOnClickListener(new DialogOptionClickListener(dialog, 0));
            parent.findViewById(R.id.cl15Days).setOnClickListener(new DialogOptionClickListener(dialog, 1));
            parent.findViewById(R.id.cl30Days).setOnClickListener(new DialogOptionClickListener(dialog, 2));
            parent.findViewById(R.id.cl45days).setOnClickListener(new DialogOptionClickListener(dialog, 3));
            parent.findViewById(R.id.cl60Days).setOnClickListener(new DialogOptionClickListener(dialog, 4));

            // Dismiss mode 0 and key mode 1 mark this dialog as the expiry dialog.
            dialog.setOnDismissListener(new BackupDialogDismissListener(activity, 0));

            dialog.setOnKeyListener(new DialogKeyListener(dialog, 1));
            dialog.setCanceledOnTouchOutside(true);

            final var window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            dialog.show();
        } else {
            activity.openPremiumCloudBackup();
        }

    }

    /**
     * Reads the stored key and prefills the password dialog with it, or with an empty string when
     * none is stored. The dialog receives PasswordDeleteAction for removal and PasswordSetAction
     * for saving.
     */
    private void _onClickSetPassword(BackupRestoreActivity activity) {

        final var defaultPassword = RemoteBackupAgent.Companion.readStoredKey(activity);

        ActivityExtensionsKt.showPasswordDialog(
                activity,
                defaultPassword == null ? "" : defaultPassword,
                true,
                true,
                R.string.save,
                null,
                new PasswordDeleteAction(activity),
                new PasswordSetAction(activity)
        );

    }

    private void _onClickBackupLocally(BackupRestoreActivity activity) {

        // Asks the system to create a zip document whose suggested name is built from the backup
        // prefix. The result comes back to the activity under request code 695, apart from the
        // restore picker's 696.
        String[] mimeTypes = {"application/zip"};
        String fileName = BackupNames.fileName(BackupStore.prefix);
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/zip")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(Intent.EXTRA_TITLE, fileName);
        try {
            activity.startActivityForResult(intent, 695);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_app_found_to_handle_request, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Restoring first shows a warning: only the Yes button runs OpenBackupFileAction through
     * ConfirmActionListener, and No just dismisses.
     */
    private void _onClickRecoverBackup(BackupRestoreActivity activity) {
        final var openAction = new OpenBackupFileAction(activity);

        var builder = new MaterialAlertDialogBuilder(activity).setTitle(activity.getString(R.string.restore_warning_title));
        builder.setMessage(activity.getString(R.string.restore_warning));
        builder.setPositiveButton(activity.getString(R.string.yes), new ConfirmActionListener(openAction, 0));
        builder.setNegativeButton(activity.getString(R.string.no), DismissDialogListener.INSTANCE);

        builder.setIcon(R.drawable.ic_warning_black_24dp);
        builder.create().show();
    }

    /**
     * Cloud restore and cloud backup open the same remote options dialog and differ only in the
     * action given for the chosen agent.
     */
    private void _onClickRecoverBackupFromCloud(BackupRestoreActivity activity) {


        if (activity.hasPremiumAccess()) {
            activity.showRemoteOptionsDialog(new BackupItemClickAction(activity));
        } else {
            activity.openPremiumCloudBackup();
        }

    }


    /**
     * For premium users the chosen agent is handed to OpenBackupsListAction; everyone else is sent
     * to the premium screen.
     */
    private void _onClickBackupToCloud(BackupRestoreActivity activity) {

        if (activity.hasPremiumAccess()) {
            activity.showRemoteOptionsDialog(new OpenBackupsListAction(activity));
        } else {
            activity.openPremiumCloudBackup();
        }

    }

    private void _onClickAutoBackupDrive(BackupRestoreActivity activity) {

        if (activity.hasPremiumAccess()) {

            // Takes the first Drive agent among the activity's remote agents. The auto backup
            // switch is flipped only when that agent reports it is available; otherwise a toast
            // names the service that is not connected.
            final var driveAgent = activity.remoteAgents.stream().filter(it -> it instanceof DriveRemoteBackupRestoreAgent).findFirst();

            // sb auto backup drive
            if (((DriveRemoteBackupRestoreAgent) driveAgent.get()).isAvailable()) {
                ((SwitchMaterial) activity.findViewById(R.id.sbAutoBackup)).setChecked(!((SwitchMaterial) activity.findViewById(R.id.sbAutoBackup)).isChecked());
            } else {
                // The service name is passed as the format argument of the not-connected message.
                final var toastMsg = activity.getString(
                        R.string.backup_agent_not_connected,
                        "Drive"
                );

                UiUtils.showToast(activity, toastMsg);
            }


        } else {
            activity.openPremiumCloudBackup();
        }
    }

    /**
     * Works like the Drive handler, using the Dropbox agent and its own auto backup switch.
     */
    private void _onClickAutoBackupDropbox(BackupRestoreActivity activity) {
        if (activity.hasPremiumAccess()) {
            final var dropboxAgent = activity.remoteAgents.stream().filter(it -> it instanceof DropboxBackupAgent).findFirst();

            // sb auto backup dropbox
            if (((DropboxBackupAgent) dropboxAgent.get()).isAvailable()) {
                ((SwitchMaterial) activity.findViewById(R.id.sbAutoBackupDropbox)).setChecked(!((SwitchMaterial) activity.findViewById(R.id.sbAutoBackupDropbox)).isChecked());
            } else {
                final var toastMsg = activity.getString(
                        R.string.backup_agent_not_connected,
                        "Dropbox"
                );

                UiUtils.showToast(activity, toastMsg);
            }


        } else {
            activity.openPremiumCloudBackup();
        }
    }

    /**
     * Unlike the other switch rows, this one has no premium check: it always flips the default
     * password switch.
     */
    private void _onClickDefaultPasswordSwitchLayout(BackupRestoreActivity activity) {
        // sb default password
        ((SwitchMaterial) activity.findViewById(R.id.sbDefaultPassword)).setChecked(!((SwitchMaterial) activity.findViewById(R.id.sbDefaultPassword)).isChecked());
    }

    /**
     * For premium users, flips the Wi-Fi only switch, which fires that switch's checked-change
     * listener.
     */
    private void _onClickSetWifiOnly(BackupRestoreActivity activity) {
        if (activity.hasPremiumAccess()) {
            // wifi only sb
            ((SwitchMaterial) activity.findViewById(R.id.sbWifiOnly)).setChecked(!((SwitchMaterial) activity.findViewById(R.id.sbWifiOnly)).isChecked());
        } else {
            activity.openPremiumCloudBackup();
        }
    }

}
