package app.backup

import android.app.Application
import android.content.Context
import android.os.Looper
import com.dradedex.mrga.feature.backuprestore.BackupService
import com.dradedex.plenary.R
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import localcloud.LocalCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J53: the automatic backup service (which the backup alarm starts) removes the cloud backups older
 * than the chosen expiry and uploads a new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupServiceTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalCloud.setRoot(tmp.newFolder("cloud"))
        BackupData.seed(context)
        context.getSharedPreferences("dradedex.backup.preferences", Context.MODE_PRIVATE).edit()
            .putString("d_a_t", "local-token").putString("d_u_n", "me@localhost").commit()
        DropboxBackupAgent.upload(context, "Plenarybackup", "Plenary backups", "RssDb", "${context.packageName}_preferences")
    }

    @Test
    fun serviceReplacesExpiredBackupWithNewOne() = runBlocking {
        assertEquals(BackupResult2.Success(R.string.back_up_success), DropboxBackupAgent.backup(context, true))
        val folder = File(LocalCloud.getRoot(), "dropbox/Plenary backups")
        val expired = File(folder, "Plenarybackup_2020-01-01_00:00:00.zip")
        assertTrue(folder.listFiles()!!.single().renameTo(expired))
        expired.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
        RemoteBackupAgent.open(context, "1") // backups are kept one day

        val finished = CountDownLatch(1)
        BackupService.runningState.filter { !it }.subscribe { finished.countDown() }
        Robolectric.buildService(BackupService::class.java).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 20_000
        while (!finished.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }

        val left = DropboxBackupAgent.listBackups().single()
        assertNotEquals(expired.name, left.name)
        assertTrue(left.date > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
    }
}
