package com.dradedex.mrga.feature.backuprestore

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.backup.BackupResult2
import app.backup.DriveRemoteBackupRestoreAgent
import app.backup.DropboxBackupAgent
import app.backup.RemoteBackupAgent
import java.util.concurrent.TimeUnit

/**
 * The periodic automatic backup (every 6 hours, see App and BackupToggleListener): when the
 * chosen backup frequency has passed since the last automatic backup, the user has premium and a
 * connected cloud storage has automatic backups on, removes its backups older than the chosen expiry and uploads a
 * new backup, as BackupAlarmReceiver and BackupService do.
 */
class DailyBackupWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val context = applicationContext
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val drive = DriveRemoteBackupRestoreAgent
        val dropbox = DropboxBackupAgent
        drive.upload(context, "Plenarybackup", "Plenary backups", "RssDb", "${context.packageName}_preferences")
        dropbox.upload(context, "Plenarybackup", "Plenary backups", "RssDb", "${context.packageName}_preferences")

        val now = System.currentTimeMillis()
        val lastBackup = preferences.getLong("l_auto_b_t", 0L)
        val interval = TimeUnit.DAYS.toMinutes(RemoteBackupAgent.getBackupFrequency(context).toLong())
        val agents = listOfNotNull(
            drive.takeIf { preferences.getBoolean("a_auto_b", true) && it.isAvailable() },
            dropbox.takeIf { preferences.getBoolean("a_auto_b_d", true) && it.isAvailable() },
        )
        val hasPro = preferences.getBoolean("pref_has_pro", false)
        if (TimeUnit.MILLISECONDS.toMinutes(now - lastBackup) < interval - 1 || !hasPro || agents.isEmpty()) {
            return Result.success()
        }

        val retentionMs = TimeUnit.DAYS.toMillis(RemoteBackupAgent.getBackupExpiry(context).toLong())
        val withDefaultPassword = preferences.getBoolean("b_d_p", true)
        var failed = false
        for (agent in agents) {
            // A retention of zero days keeps every backup
            if (retentionMs != 0L) agent.deleteBackupsBefore(now - retentionMs)
            if (agent.backup(context, withDefaultPassword) !is BackupResult2.Success) failed = true
        }
        if (!failed) preferences.edit { putLong("l_auto_b_t", now) }
        return if (failed) Result.retry() else Result.success()
    }
}
