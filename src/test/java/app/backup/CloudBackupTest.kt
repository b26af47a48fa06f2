package app.backup

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dradedex.mrga.AppProcess
import com.dradedex.mrga.feature.backuprestore.DailyBackupWorker
import com.dradedex.plenary.R
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import localcloud.GoogleSignInStandIn
import localcloud.LocalCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J52/J53: Google Drive and Dropbox backups uploaded, listed, restored and pruned through the
 * local stand-ins of their HTTP APIs; the automatic backup uploads one when it is due.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudBackupTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefsName get() = "${context.packageName}_preferences"

    @Before
    fun setUp() {
        LocalCloud.setRoot(tmp.newFolder("cloud"))
        BackupData.seed(context)
    }

    @After
    fun letGoOfTheAccount() = AppProcess.reset()

    private fun connectDropbox(): RemoteBackupAgent {
        context.getSharedPreferences("dradedex.backup.preferences", Context.MODE_PRIVATE).edit()
            .putString("d_a_t", "local-token").putString("d_u_n", "me@localhost").commit()
        DropboxBackupAgent.upload(context, "Plenarybackup", "Plenary backups", "RssDb", prefsName)
        return DropboxBackupAgent
    }

    private fun connectDrive(): RemoteBackupAgent {
        GoogleSignInStandIn.signIn(context, "me@localhost")
        DriveRemoteBackupRestoreAgent.upload(context, "Plenarybackup", "Plenary backups", "RssDb", prefsName)
        return DriveRemoteBackupRestoreAgent
    }

    @Test
    fun agentsUploadListRestoreAndPrune() = runBlocking {
        for (agent in listOf(connectDrive(), connectDropbox())) {
            assertTrue(agent.getAccountId(), agent.isAvailable())
            assertEquals(BackupResult2.Success(R.string.back_up_success), agent.backup(context, true))
            val plain = agent.listBackups().single()
            assertTrue(plain.name.startsWith("Plenarybackup_") && !plain.isPasswordProtected && plain.date > 0)

            BackupData.wipe(context)
            assertEquals(BackupResult2.Success(R.string.restore_success), agent.restore(context, "", plain))
            BackupData.assertRestored(context)

            agent.deleteBackupsBefore(System.currentTimeMillis() + 60_000)
            assertTrue(agent.getAccountId(), agent.listBackups().isEmpty())
        }
    }

    @Test
    fun protectedCloudBackupRefusesWrongPassword() = runBlocking {
        for (agent in listOf(connectDrive(), connectDropbox())) {
            RemoteBackupAgent.storeKey(context, "s3cret")
            assertEquals(BackupResult2.Success(R.string.back_up_success), agent.backup(context, true))
            val backup = agent.listBackups().single { it.isPasswordProtected }
            assertEquals(BackupResult2.Failure(R.string.restore_failure_wrong_password, true), agent.restore(context, "guess", backup))
            BackupData.assertRestored(context)
            assertEquals(BackupResult2.Success(R.string.restore_success), agent.restore(context, "s3cret", backup))
        }
    }

    @Test
    fun automaticBackupRunsWhenDue() = runBlocking {
        val dropbox = connectDropbox()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putBoolean("a_auto_b", false).putLong("l_auto_b_t", 0L).commit()

        assertEquals(ListenableWorker.Result.success(), worker().doWork())
        assertEquals(1, dropbox.listBackups().size)
        assertTrue(prefs.getLong("l_auto_b_t", 0L) > 0L)

        // a day has not passed since: nothing more is written
        assertEquals(ListenableWorker.Result.success(), worker().doWork())
        assertEquals(1, dropbox.listBackups().size)
    }

    private fun worker(): DailyBackupWorker {
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() },
        )
        return DailyBackupWorker(context, parameters)
    }
}
