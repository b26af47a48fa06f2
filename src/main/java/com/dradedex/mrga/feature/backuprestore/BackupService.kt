/*
 * Runs one automatic remote backup pass per start command while an ongoing foreground notification
 * is shown. onCreate gives both agents identical arguments, then loads the default preferences and
 * notification manager that onStartCommand needs. Each start launches a coroutine on the
 * main-thread scope. That coroutine first prunes backups older than the retention period, then
 * runs the Drive and Dropbox backups one after the other, each guarded by its own preference flag
 * and an availability check. The shared runningState is set true for the pass and false when it
 * ends or fails, and onDestroy cancels the scope.
 */
package com.dradedex.mrga.feature.backuprestore

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.preference.PreferenceManager
import app.backup.DriveRemoteBackupRestoreAgent
import app.backup.DropboxBackupAgent
import app.backup.RemoteBackupAgent
import com.dradedex.mrga.feature.util.ChannelType
import com.dradedex.plenary.R
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import relays.FileQueue
import ui.getAccentColor

/**
 * Foreground service that removes expired backups and runs the automatic Drive and Dropbox backups.
 */
class BackupService : Service() {

    private val jobRegistry = CompositeDisposable()

    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var defaultPreferences: SharedPreferences

    private val driveManager = DriveRemoteBackupRestoreAgent
    private val dropboxManager = DropboxBackupAgent

    /**
     * SupervisorJob keeps a failed child from cancelling the whole scope; the scope is cancelled
     * in onDestroy, which stops any pass still running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object {
        // Shared by every instance: set true at the start of each pass and false on completion or
        // on a caught exception.
        val runningState = FileQueue<Boolean>()

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // The last argument is the default preferences file name, the package name plus
        // "_preferences", the same file opened below.
        driveManager.upload(
            this,
            "Plenarybackup",
            "Plenary backups",
            "RssDb",
            packageName + "_preferences"
        )

        dropboxManager.upload(
            this,
            "Plenarybackup",
            "Plenary backups",
            "RssDb",
            packageName + "_preferences"
        )

        // Opened by the default preferences name, so it reads the same keys as
        // PreferenceManager.getDefaultSharedPreferences.
        defaultPreferences =
            getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                Context.MODE_PRIVATE
            )

        notificationManager = NotificationManagerCompat.from(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        jobRegistry.clear()
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Indeterminate progress (max 0, progress 0, indeterminate true), tinted via
        // getAccentColor on the default preferences.
        val builder = NotificationCompat.Builder(this, ChannelType.BACKUP.id)
            .apply {
                setOngoing(true)
                setContentTitle(getString(R.string.back_up_progress))
                setSmallIcon(R.drawable.ic_status_bar)
                setProgress(0, 0, true)
                setContentIntent(null)
                setNumber(-1)
                color = defaultPreferences.getAccentColor()
            }

        val notification = builder.build()

        notificationManager.notify(120300, notification)
        // Same id as the notify call above, so both refer to one notification.
        startForeground(120300, notification)

        // With neither agent available the notification is removed and this start id stopped at
        // once, yet START_STICKY is still returned.
        if (!driveManager.isAvailable() && !dropboxManager.isAvailable()) {
            stopForeground(true)
            stopSelf(startId)
        } else {
            // Both auto-backup flags default to true when unset.
            val autoBackup = defaultPreferences.getBoolean("a_auto_b", true)
            val autoBackupDropbox = defaultPreferences.getBoolean("a_auto_b_d", true)

            // Example: an expiry of 30 days gives 2,592,000,000 ms, and backups older than now
            // minus that are deleted.
            val retentionMs =
                TimeUnit.DAYS.toMillis(RemoteBackupAgent.getBackupExpiry(this).toLong())

            scope.launch {
                try {
                    runningState.set(true)
                    // A retention of zero days keeps every backup
                    if (retentionMs != 0L) {

                        // Both deletions run in sequence inside one child, and join waits for it,
                        // so pruning ends before any backup starts.
                        val deleteJob = this.async {
                            driveManager.deleteBackupsBefore(
                                System.currentTimeMillis() - retentionMs
                            )
                            dropboxManager.deleteBackupsBefore(
                                System.currentTimeMillis() - retentionMs
                            )
                        }
                        deleteJob.join()
                    }

                    val doDriveBackup = this.async {
                        try {
                            // Exceptions are caught inside this child, so a Drive failure does not
                            // stop the Dropbox step.
                            if (autoBackup && driveManager.isAvailable()) {
                                val backUpDash =
                                    defaultPreferences.getBoolean("b_d_p", true)
                                driveManager.backup(
                                    this@BackupService,
                                    backUpDash
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Both backups copy the preferences into the same temporary folder: one after the other
                    doDriveBackup.join()

                    // Same checks as the Drive step but with the a_auto_b_d flag, and its
                    // exceptions are dropped.
                    val doDropBoxBackup = this.async {


                        try {
                            if (autoBackupDropbox && dropboxManager.isAvailable()) {
                                val backUpDash =
                                    defaultPreferences.getBoolean("b_d_p", true)
                                dropboxManager.backup(
                                    this@BackupService,
                                    backUpDash
                                )
                            }
                        } catch (e: Exception) {

                        }

                    }

                    doDriveBackup.join()
                    doDropBoxBackup.await()

                    // stopSelf(startId) stops the service only if startId is the most recent start
                    // id.
                    stopForeground(true)
                    runningState.set(false)
                    stopSelf(startId)
                } catch (e: Exception) {
                    // Any exception reaching here takes the same cleanup path, so runningState is
                    // reset after a failure too.
                    stopForeground(true)
                    runningState.set(false)
                    stopSelf(startId)
                }

            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }
}
