package app.backup

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dradedex.mrga.AppProcess
import com.dradedex.plenary.R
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
 * Google Drive and Dropbox backups uploaded, listed, restored and pruned through the
 * local stand-ins of their HTTP APIs (the automatic backups: AutoBackupTest).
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
}
