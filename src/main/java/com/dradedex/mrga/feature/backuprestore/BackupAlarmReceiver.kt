/*
 * Handles each backup alarm by deciding whether an automatic backup is due, starting BackupService
 * in the foreground if it is, and always chaining the next alarm 720 minutes later. The checks
 * cover elapsed time, connectivity, the enabled backup options, the pro flag, agent availability
 * and, conditionally, Wi-Fi. scheduleAlarm keys the alarm by request code 3817.
 */
package com.dradedex.mrga.feature.backuprestore

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.backup.DriveRemoteBackupRestoreAgent
import app.backup.DropboxBackupAgent
import app.backup.RemoteBackupAgent
import app.ui.isOnline
import app.ui.isWifiConnected
import app.ui.pendingIntentFlags
import app.ui.pendingIntentMutableFlags
import java.util.concurrent.TimeUnit

class BackupAlarmReceiver : BroadcastReceiver() {

  val backupPrefs = DriveRemoteBackupRestoreAgent
  val restorePrefs = DropboxBackupAgent
  lateinit var defaultPreferences: SharedPreferences

  override fun onReceive(
    context: Context,
    intent: Intent?
  ) {
    defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    backupPrefs.configure(context, "Plenarybackup", "Plenary backups", "RssDb", "${context.packageName}_preferences")
    restorePrefs.configure(context, "Plenarybackup", "Plenary backups", "RssDb", "${context.packageName}_preferences")

    val now = System.currentTimeMillis()
    val lastBackup = defaultPreferences.getLong("l_auto_b_t", 0L)
    // Converted to minutes: a stored value of 1 gives 1440.
    val interval = TimeUnit.DAYS.toMinutes(RemoteBackupAgent.getStoredAccount(context).toLong())
    val autoBackupAll = defaultPreferences.getBoolean("a_auto_b", true)
    val autoBackupDbFavorites = defaultPreferences.getBoolean("a_auto_b_d", true)
    val hasPro = defaultPreferences.getBoolean("pref_has_pro", false)
    // Wi-Fi is required only when the stored flag is set; otherwise this condition is always met.
    val wifiCondition = if (RemoteBackupAgent.isStoredFlagSet(context)) {
      isWifiConnected(context)
    } else {
      true
    }

    // lastBackup defaults to 0, so a first run always passes the time test. With a 1440-minute
    // interval and 720-minute alarms, the alarm at 720 fails. One firing 1439.9 minutes after the
    // last backup truncates to 1439 and still passes the minus-one threshold.
    if (
      (TimeUnit.MILLISECONDS.toMinutes(now - lastBackup) >= interval - 1) &&
      isOnline(context) &&
      (autoBackupAll || autoBackupDbFavorites) &&
      hasPro &&
      (backupPrefs.isAvailable() || restorePrefs.isAvailable()) &&
      wifiCondition
    ) {
      // The time is stored before the service starts, so the next interval counts from this
      // attempt whatever the service later does.
      defaultPreferences
        .edit {
          putLong("l_auto_b_t", now)
        }

      ContextCompat.startForegroundService(
        context, Intent(context, BackupService::class.java)
      )
    }

    // Reschedule
    scheduleAlarm(context, 720L, true)
  }

  companion object {
    /**
     * Does nothing when the a_auto_b preference (default true) is off. Without force, a non-null
     * existing PendingIntent returns early and leaves the current alarm in place.
     */
    @SuppressLint("MissingPermission")
    fun scheduleAlarm(
      context: Context,
      intervalInMinutes: Long,
      force: Boolean
    ) {
      val preferences = PreferenceManager.getDefaultSharedPreferences(context)
      val autoBackup = preferences.getBoolean("a_auto_b", true)

      // Schedule alarms only if auto backup is enabled
      if (autoBackup) {
        // Check if alarm manager already has the alarm
        val alarmIntent = Intent(context, BackupAlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
          context, 3817, alarmIntent, pendingIntentMutableFlags
        )
        if (pendingIntent != null && !force) {
          return
        }

        val pi: PendingIntent =
          PendingIntent.getBroadcast(context, 3817, alarmIntent, pendingIntentFlags)
        val am = context.applicationContext
          .getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val nextTriggerTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(intervalInMinutes)
        // From API 23, setExactAndAllowWhileIdle lets the RTC_WAKEUP alarm fire during Doze; older
        // versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTriggerTime, pi)
        } else {
          am.setExact(AlarmManager.RTC_WAKEUP, nextTriggerTime, pi)
        }
      }
    }

    /** Schedules the next automatic backup (App starts the chain this way). */
    fun schedule(context: Context, intervalInMinutes: Long, force: Boolean) =
      scheduleAlarm(context, intervalInMinutes, force)
  }
}
