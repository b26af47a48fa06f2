package com.dradedex.mrga.feature.backuprestore;

import static app.saved.SavedScreens.db;
import static app.saved.SavedScreens.onDb;
import static app.saved.SavedScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Premium;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.plenary.R;
import com.dropbox.core.android.AuthActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Objects;

import localcloud.GoogleSignInStandIn;
import localcloud.LocalCloud;

/** A premium user connects Google Drive by its row's Connect button (with no Google account signed in yet, through
 *  Google's sign-in screen), backs up to it (the local cloud folder),
 *  lists the backups, restores one and logs out; the Dropbox row's Connect button signs in to Dropbox, and its Edit
 *  button then logs out. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupScreensTest {
    @Rule public final TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void useALocalCloud() throws Exception {
        LocalCloud.setRoot(tmp.newFolder("cloud"));
    }

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    /** Taps {@code row} on the backup screen and picks Google Drive in the storage dialog. */
    private static void pickDrive(BackupRestoreActivity screen, int row) {
        screen.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TextView drive = null;
        for (TextView t : texts(options)) if (t.getText().toString().contains("Drive")) drive = t;
        drive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static java.util.List<TextView> texts(ViewGroup group) {
        java.util.List<TextView> found = new java.util.ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) found.add((TextView) group.getChildAt(i));
            else if (group.getChildAt(i) instanceof ViewGroup) found.addAll(texts((ViewGroup) group.getChildAt(i)));
        }
        return found;
    }

    @Test
    public void unpaidUserIsSentToPremium() {
        BackupRestoreActivity screen = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        screen.findViewById(R.id.clBackupCloudNow).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountButtonConnectsDropboxAndLogsOut() throws Exception {
        app.backup.DropboxBackupAgent.INSTANCE.setClient(null); // no Dropbox account connected on this device yet
        app.backup.DropboxBackupAgent.INSTANCE.setAccountName(null);
        org.robolectric.android.controller.ActivityController<BackupRestoreActivity> controller =
                Robolectric.buildActivity(BackupRestoreActivity.class).setup();
        BackupRestoreActivity screen = controller.get();
        TextView button = screen.findViewById(R.id.llBackupRemoteAccountsContainer).findViewWithTag("Dropbox")
                .findViewById(R.id.btnRemoteBackupAccountConnection);
        assertEquals(screen.getString(R.string.connect), button.getText().toString());
        button.performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), signIn.getComponent().getClassName());
        Robolectric.buildActivity(AuthActivity.class, signIn).create(); // the user signs in
        controller.pause().resume();
        waitFor(() -> screen.getString(R.string.edit).equals(button.getText().toString()));

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        for (TextView t : texts(options)) if (t.getText().toString().equals(screen.getString(R.string.log_out))) t.performClick();
        waitFor(() -> screen.getString(R.string.cloud_logout_success).equals(ShadowToast.getTextOfLatestToast())
                && screen.getString(R.string.connect).equals(button.getText().toString()));
    }

    @Test
    public void driveIsConnectedBackedUpRestoredAndLoggedOut() throws Exception {
        Premium.buy();
        // no Google Drive account connected on this device yet: the agent keeps its account for the process
        java.lang.reflect.Field driveClient = app.backup.DriveRemoteBackupRestoreAgent.class.getDeclaredField("client");
        driveClient.setAccessible(true);
        driveClient.set(null, null);
        onDb(() -> {
            db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO categories (name, sortOrder, isDeleted) VALUES ('Kept', 0, 0)");
            return null;
        });
        BackupRestoreActivity screen = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        TextView button = screen.findViewById(R.id.llBackupRemoteAccountsContainer).findViewWithTag("Drive")
                .findViewById(R.id.btnRemoteBackupAccountConnection);
        assertEquals(screen.getString(R.string.connect), button.getText().toString());
        button.performClick(); // no Google account signed in: Google's sign-in screen opens
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // the user picks an account there
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK,
                GoogleSignInStandIn.signInResult(RuntimeEnvironment.getApplication(), "me@localhost"));
        waitFor(() -> screen.getString(R.string.edit).equals(button.getText().toString()));

        pickDrive(screen, R.id.clBackupCloudNow);
        waitFor(() -> screen.getString(R.string.back_up_success).equals(ShadowToast.getTextOfLatestToast()));

        pickDrive(screen, R.id.clRemoteRestoreNow);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(BackupsListActivity.class.getName(), list.getComponent().getClassName());
        BackupsListActivity backups = Robolectric.buildActivity(BackupsListActivity.class, list).setup().get();
        RecyclerView rows = backups.findViewById(R.id.rvBackupsList);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backups.getString(R.string.restore_success).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());

        button.performClick(); // Edit, then Log out
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        for (TextView t : texts(options)) if (t.getText().toString().equals(screen.getString(R.string.log_out))) t.performClick();
        waitFor(() -> screen.getString(R.string.cloud_logout_success).equals(ShadowToast.getTextOfLatestToast())
                && screen.getString(R.string.connect).equals(button.getText().toString()));
    }
}
