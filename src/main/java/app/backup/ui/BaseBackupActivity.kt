package app.backup.ui

import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import app.backup.LocalBackupRestoreAgent

/**
 * The backup screen's base: the local backup agent, the progress dialog that its coroutines show
 * and dismiss, and the purchase check that gates cloud backups.
 */
abstract class BaseBackupActivity : BackupRestoreBaseActivity() {
    @JvmField var progressDialog: AlertDialog? = null
    val backupManager = LocalBackupRestoreAgent

    fun preferences(): SharedPreferences = prefs

    /** Cloud backups are a pro feature. */
    fun isUnlocked(): Boolean = isPremium

    fun hasPremiumAccess(): Boolean = isPremium
}
