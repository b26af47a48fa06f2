package com.dradedex.mrga.feature.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.sync.Db;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.stream.Stream;

import localcloud.LocalCloud;

/** J53: the backup alarm, when a backup is due, starts the backup service, which uploads one to the (local) cloud. */
@RunWith(RobolectricTestRunner.class)
public class AutoBackupTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private long backupsIn(File cloud) throws IOException {
        try (Stream<java.nio.file.Path> files = Files.walk(cloud.toPath())) {
            return files.filter(p -> p.getFileName().toString().startsWith("Plenarybackup_")).count();
        }
    }

    @Test
    public void theAlarmBacksUpToDropboxWhenDueAndNotAgainAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cloud = tmp.newFolder("cloud");
        LocalCloud.setRoot(cloud);
        app.getSharedPreferences("dradedex.backup.preferences", Context.MODE_PRIVATE).edit()
                .putString("d_a_t", "local-token").putString("d_u_n", "me@localhost").commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("a_auto_b", false)
                .putLong("l_auto_b_t", 0L).commit();

        new BackupAlarmReceiver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackupService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(BackupService.class, started).create().startCommand(0, 1);
        assertEquals(1L, (long) Db.await(() -> backupsIn(cloud), n -> n > 0));

        // the backup just made: the next alarm starts nothing
        new BackupAlarmReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
