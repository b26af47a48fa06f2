package app.backup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceManager
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.dradedex.mrga.store.RssDatabase
import com.dradedex.plenary.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A backup written to a chosen file (the Storage Access Framework's result) restores feeds,
 * categories, saved articles (rows and files) and settings into an emptied app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupRestoreTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val agent = LocalBackupRestoreAgent

    @Before
    fun setUp() {
        agent.initialise("Plenarybackup", "RssDb", "${context.packageName}_preferences")
        BackupData.seed(context)
    }

    @Test
    fun backupWithoutPasswordRestoresIntoEmptyApp() = runBlocking {
        val backup = backUpTo(tmp.newFile("backup.zip"))
        BackupData.wipe(context)

        assertFalse(agent.needPassword(context, RESTORE, Activity.RESULT_OK, backup))
        assertEquals(BackupResult.Pending, agent.processOnActivityResultData(context, RESTORE, Activity.RESULT_OK, backup, "", false))
        BackupData.assertRestored(context)
    }

    @Test
    fun backupWithPasswordNeedsIt() = runBlocking {
        RemoteBackupAgent.storeKey(context, "s3cret")
        val backup = backUpTo(tmp.newFile("protected.zip"))
        BackupData.wipe(context)

        assertTrue(agent.needPassword(context, RESTORE, Activity.RESULT_OK, backup))
        val wrong = agent.processOnActivityResultData(context, RESTORE, Activity.RESULT_OK, backup, "guess", false)
        assertEquals(BackupResult.Failure(R.string.restore_failure_wrong_password, true), wrong)
        assertEquals(BackupResult.Pending, agent.processOnActivityResultData(context, RESTORE, Activity.RESULT_OK, backup, "s3cret", false))
        BackupData.assertRestored(context)
    }

    @Test
    fun cancelledPickerFails() = runBlocking {
        assertEquals(BackupResult.Failure(R.string.back_up_failure),
            agent.processOnActivityResultData(context, CREATE, Activity.RESULT_CANCELED, null, null, false))
        assertEquals(BackupResult.Failure(R.string.restore_failure),
            agent.processOnActivityResultData(context, RESTORE, Activity.RESULT_CANCELED, null, null, false))
    }

    private suspend fun backUpTo(target: File): Intent {
        val picked = Intent().setData(Uri.fromFile(target))
        assertEquals(BackupResult.BackupSuccess(R.string.back_up_success),
            agent.processOnActivityResultData(context, CREATE, Activity.RESULT_OK, picked, null, false))
        assertTrue(target.length() > 0)
        return picked
    }

    private companion object {
        const val CREATE = LocalBackupRestoreAgent.CREATE_BACKUP_REQUEST_CODE
        const val RESTORE = LocalBackupRestoreAgent.RESTORE_BACKUP_REQUEST_CODE
    }
}

/** The app's data that a backup carries: rows in the database "RssDb", a saved page, a setting. */
object BackupData {
    private fun open(context: Context) =
        Room.databaseBuilder(context, RssDatabase::class.java, "RssDb").allowMainThreadQueries().build()

    fun seed(context: Context) {
        val db = open(context)
        db.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO categories (name, sortOrder, isDeleted) VALUES ('Tech', 0, 0)")
            execSQL("INSERT INTO feeds (url, name, domain, isNotifEnabled, isDefault, isEditedByUser, lastSyncTime, feedType, blockedKeywords, allowedKeywords)" +
                " VALUES ('http://news.test/rss', 'Local News', 'news.test', 0, 0, 0, 0, 'Blog', '', '')")
            execSQL("INSERT INTO savedarticles (link, title, htmlDataFilePath, isFavorite, isRead, createdAt, updatedAt, playedMediaPosition, totalDuration)" +
                " VALUES ('http://news.test/a', 'Saved one', 'saved/a.html', 1, 0, 1, 1, 0, 0)")
        }
        db.close()
        File(context.filesDir, "saved").mkdirs()
        File(context.filesDir, "saved/a.html").writeText("<p>kept</p>")
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("app_theme", "dark").commit()
    }

    fun wipe(context: Context) {
        context.deleteDatabase("RssDb")
        context.filesDir.deleteRecursively()
        context.filesDir.mkdirs()
        File(context.filesDir.parentFile, "shared_prefs/${context.packageName}_preferences.xml").delete()
        File(context.filesDir.parentFile, "shared_prefs/com.google.android.gms.signin.xml").delete() // the Drive sign-in
        val db = open(context)
        assertEquals(0, db.categoryDao().getAllCategories().size)
        db.close()
    }

    fun assertRestored(context: Context) {
        val db = open(context)
        assertEquals(listOf("Tech"), db.categoryDao().getAllCategories().map { it.name })
        assertEquals(listOf("Local News"), db.categoryDao2().getAll().map { it.name })
        assertEquals("Saved one", db.feedItemDao().getByLink("http://news.test/a").single().title)
        db.close()
        assertEquals("<p>kept</p>", File(context.filesDir, "saved/a.html").readText())
        val prefs = File(context.filesDir.parentFile, "shared_prefs/${context.packageName}_preferences.xml").readText()
        assertTrue(prefs, prefs.contains("<string name=\"app_theme\">dark</string>"))
    }
}
