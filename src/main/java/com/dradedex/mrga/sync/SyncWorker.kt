package com.dradedex.mrga.sync

import android.content.Context
import android.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * The periodic feed sync: App enqueues it as "SyncWork" every 15 minutes on a connected network while
 * 'automatic_sync' is on, and SyncWorkerFactory builds it. Like SyncAlarmReceiver, it starts the
 * SyncService once the user's refresh interval has passed since the last sync.
 */
class SyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val prefs = applicationContext.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(applicationContext),
            Context.MODE_PRIVATE,
        )
        if (!prefs.getBoolean("automatic_sync", true)) return Result.success()

        val currentTime = System.currentTimeMillis()
        val lastSync = prefs.getLong("last_sync_time", 0)
        val syncInterval = prefs.getString("refresh_interval", "60")?.toLongOrNull() ?: 60L
        if (TimeUnit.MILLISECONDS.toMinutes(currentTime - lastSync) >= syncInterval - 1) {
            prefs.edit().putLong("last_sync_time", currentTime).apply()
            SyncService.startSync(applicationContext)
        }
        return Result.success()
    }
}
