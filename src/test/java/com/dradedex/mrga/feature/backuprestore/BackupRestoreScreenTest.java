package com.dradedex.mrga.feature.backuprestore;

import static app.saved.SavedScreens.db;
import static app.saved.SavedScreens.onDb;
import static app.saved.SavedScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.plenary.R;
import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.After;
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
import java.nio.file.Files;
import java.time.Duration;

/** Backup & restore writes a backup to the file the user picks, and restores the app's data from it. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreScreenTest {
    @Rule public final TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static BackupRestoreActivity open() {
        return Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
    }

    /** Taps Restore, confirms the warning and picks {@code file}. */
    private static void restoreFrom(BackupRestoreActivity screen, File file) {
        screen.findViewById(R.id.clLocalRestoreNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void backupToAFileRestoresTheData() throws Exception {
        onDb(() -> {
            db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO categories (name, sortOrder, isDeleted) VALUES ('Kept', 0, 0)");
            return null;
        });
        BackupRestoreActivity screen = open();
        screen.findViewById(R.id.clLocalBackup).performClick();
        Intent create = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File backup = tmp.newFile("backup.zip");
        shadowOf(screen).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        waitFor(() -> screen.getString(R.string.back_up_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backup.length() > 0);

        onDb(() -> {
            db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM categories WHERE name = 'Kept'");
            return null;
        });
        restoreFrom(screen, backup);
        waitFor(() -> screen.getString(R.string.restore_success).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ProcessPhoenix.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
        RssDatabase restored = Room.databaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class, "RssDb").build();
        try {
            assertEquals(1L, (long) onDb(() -> restored.categoryDao().getAllCategories().stream()
                    .filter(c -> c.name.equals("Kept")).count()));
        } finally {
            restored.close();
        }
    }

    @Test
    public void aFileThatIsNoBackupIsRefused() throws Exception {
        File notABackup = tmp.newFile("notes.txt");
        Files.writeString(notABackup.toPath(), "just some notes");
        BackupRestoreActivity screen = open();
        restoreFrom(screen, notABackup);
        waitFor(() -> screen.getString(R.string.generic_error_message).equals(ShadowToast.getTextOfLatestToast()));
    }
}
