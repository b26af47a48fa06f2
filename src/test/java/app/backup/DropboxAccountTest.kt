package app.backup

import android.app.Application
import android.content.Context
import android.os.Looper
import app.ui.sheet.BaseActivity
import com.dradedex.mrga.AppProcess
import com.dradedex.plenary.R
import com.dropbox.core.android.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Connecting Dropbox goes through its sign-in screen and, back on the backup screen, keeps the
 * token and account; signing out forgets them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DropboxAccountTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val stored = context.getSharedPreferences("dradedex.backup.preferences", Context.MODE_PRIVATE)

    @After
    fun letGoOfTheAccount() = AppProcess.reset()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun signInConnectsAccountAndSignOutForgetsIt() {
        stored.edit().clear().commit()
        DropboxBackupAgent.client = null
        DropboxBackupAgent.accountName = null
        val screen = Robolectric.buildActivity(BaseActivity::class.java)
        screen.get().setTheme(R.style.DarkAppTheme_CyanA400)
        val activity = screen.setup().get()
        DropboxBackupAgent.upload(activity, "Plenarybackup", "Plenary backups", "RssDb", "${context.packageName}_preferences")
        assertFalse(DropboxBackupAgent.isAvailable())

        DropboxBackupAgent.setup(activity)
        val signIn = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, signIn.component!!.className)
        Robolectric.buildActivity(AuthActivity::class.java, signIn).create() // the user signs in
        screen.pause().resume()

        waitFor { DropboxBackupAgent.isAvailable() }
        assertEquals("local@localhost", DropboxBackupAgent.getRemoteName())
        waitFor { stored.getString("d_u_n", null) == "local@localhost" }
        assertTrue(stored.getString("d_a_t", null)!!.startsWith("local-"))

        var signedOut = false
        DropboxBackupAgent.logOut(activity, { signedOut = true }, {})
        waitFor { signedOut }
        assertFalse(DropboxBackupAgent.isAvailable())
        assertNull(stored.getString("d_a_t", null))
    }
}
