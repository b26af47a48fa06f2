package app.backup

import android.content.Context
import java.io.File

/**
 * The directory of the app's preference files (which holds [samplePrefName].xml), or null when
 * there is none yet: backups carry it beside the files and database directories.
 */
internal fun loadBackupSource(context: Context, samplePrefName: String): String? {
    val dataDir = context.filesDir.parentFile ?: return null
    val prefsDir = File(dataDir, "shared_prefs")
    return if (prefsDir.isDirectory && File(prefsDir, "$samplePrefName.xml").exists()) prefsDir.absolutePath else null
}
