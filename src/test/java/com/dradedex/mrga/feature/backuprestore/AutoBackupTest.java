package com.dradedex.mrga.feature.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Premium;
import com.dradedex.mrga.sync.Db;
import com.dradedex.mrga.sync.Workers;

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
import java.nio.file.Path;
import java.util.stream.Stream;

import localcloud.GoogleSignInStandIn;
import localcloud.LocalCloud;

/**
 * For a premium user, the backup alarm, when a backup is due, starts the backup service, and the periodic backup
 * worker backs up too: each uploads one backup to each connected (local) cloud, Drive and Dropbox. An unpaid user
 * gets no automatic backup.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoBackupTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    /** The backups in each storage of the local cloud: Dropbox keeps a backup under its name, Drive under an id, named in a .json file. */
    private static String backupsIn(File cloud) throws IOException {
        long drive = 0;
        long dropbox = 0;
        try (Stream<Path> files = Files.walk(cloud.toPath())) {
            for (Path p : (Iterable<Path>) files::iterator) {
                if (p.getFileName().toString().startsWith("Plenarybackup_")) dropbox++;
                if (p.toString().endsWith(".json") && Files.readString(p).contains("\"Plenarybackup_")) drive++;
            }
        }
        return drive + " on Drive, " + dropbox + " on Dropbox";
    }

    /** The user has signed in to Google Drive and Dropbox, and no automatic backup has been made yet. */
    private File connectDriveAndDropbox() throws IOException {
        File cloud = tmp.newFolder("cloud");
        LocalCloud.setRoot(cloud);
        GoogleSignInStandIn.signIn(app, "me@localhost");
        app.getSharedPreferences("dradedex.backup.preferences", Context.MODE_PRIVATE).edit()
                .putString("d_a_t", "local-token").putString("d_u_n", "me@localhost").commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("l_auto_b_t", 0L).commit();
        return cloud;
    }

    @Test
    public void theAlarmBacksUpToDriveAndDropboxWhenDueAndNotAgainAtOnce() throws Exception {
        Premium.buy();
        File cloud = connectDriveAndDropbox();

        new BackupAlarmReceiver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackupService.class.getName(), started.getComponent().getClassName());
        BackupService service = Robolectric.buildService(BackupService.class, started).create().startCommand(0, 1).get();
        Db.await(() -> backupsIn(cloud), "1 on Drive, 1 on Dropbox"::equals);
        Db.await(() -> shadowOf(service).isStoppedBySelf(), Boolean.TRUE::equals); // its work done, the service stops

        // the backup just made: the next alarm starts nothing
        new BackupAlarmReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theWorkerBacksUpToDriveAndDropboxWhenDue() throws Exception {
        Premium.buy();
        File cloud = connectDriveAndDropbox();
        Workers.run(Workers.fromApp(DailyBackupWorker.class));
        assertEquals("1 on Drive, 1 on Dropbox", backupsIn(cloud));

        // a day has not passed since: nothing more is written
        Workers.run(Workers.fromApp(DailyBackupWorker.class));
        assertEquals("1 on Drive, 1 on Dropbox", backupsIn(cloud));
    }

    @Test
    public void anUnpaidUserGetsNoAutomaticBackup() throws Exception {
        File cloud = connectDriveAndDropbox();
        new BackupAlarmReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
        Workers.run(Workers.fromApp(DailyBackupWorker.class));
        assertEquals("0 on Drive, 0 on Dropbox", backupsIn(cloud));
    }
}
