/*
 * Keeps a self-renewing exact alarm that drives background syncs. scheduleSyncAlarm arms it, and
 * each firing of onReceive may start SyncService and then re-arms it fifteen minutes out with
 * force set. Turning automatic_sync off ends the chain, because both the scheduling and the sync
 * check read it. A sync that starts records last_sync_time, which the next firing compares against
 * refresh_interval.
 */
package com.dradedex.mrga.sync

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import app.evsato.SyncAlarmReceiverBase
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.ui.isOnline
import app.ui.pendingIntentFlags
import app.ui.pendingIntentMutableFlags

class SyncAlarmReceiver : SyncAlarmReceiverBase() {
    @Inject
    lateinit var defaultPreferences: SharedPreferences

    companion object AlarmScheduler {
        fun scheduleSyncAlarm(
            context: Context,
            delay: Long,
            force: Boolean,
        ) {
            val prefs =
                context.getSharedPreferences(
                    androidx.preference.f_2.b(context),
                    Context.MODE_PRIVATE,
                )
            // Applies to forced calls too, so no alarm is armed while automatic sync is off.
            if (!prefs.getBoolean("automatic_sync", true)) return
            val intent = Intent(context, SyncAlarmReceiver::class.java)

            // Don't schedule the alarm if it's already scheduled
            if (PendingIntent.getBroadcast(context, 3817, intent, pendingIntentMutableFlags) == null || force) {
                val pendingIntent =
                    PendingIntent.getBroadcast(context, 3817, intent, pendingIntentFlags)
                val alarmManager =
                    context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // delay is in minutes: a delay of 15 gives now plus 900000 ms.
                val triggerTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(delay)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent,
                    )
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
                }
            }
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        super.onReceive(context, intent)
        val currentTime = System.currentTimeMillis()

        val lastSync = defaultPreferences.getLong("last_sync_time", 0)
        val syncInterval = defaultPreferences.getString("refresh_interval", "60")
        val automaticSync = defaultPreferences.getBoolean("automatic_sync", true)

        // Allows one minute of slack: with refresh_interval "60", a gap of 59 minutes already
        // syncs. With no saved last_sync_time, the default 0 makes the gap huge, so the first
        // firing syncs if online.
        if (TimeUnit.MILLISECONDS.toMinutes(currentTime - lastSync) >= syncInterval!!.toLong() - 1 &&
            isOnline(context) && automaticSync
        ) {
            // The time is saved before the sync is started, whatever its outcome.
            with(defaultPreferences.edit()) {
                putLong("last_sync_time", currentTime)
                apply()
            }
            SyncService.startSync(context)
        }

        // Re-armed whether or not a sync ran, so the check repeats every 15 minutes.
        scheduleSyncAlarm(context, 15, true)
    }
}
