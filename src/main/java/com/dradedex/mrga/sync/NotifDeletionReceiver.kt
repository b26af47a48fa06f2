/*
 * Handles a broadcast by checking the active notifications and, on Android N and later, cancelling
 * one fixed notification ID when exactly one active notification carries a particular group key.
 */
package com.dradedex.mrga.sync

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.RequiresApi

class NotifDeletionReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        removeIfSingleNotification(notificationManager)
    }

    companion object {
        fun removeIfSingleNotification(notificationManager: NotificationManager) {
            // Below N the call is skipped, so the receiver does nothing on those versions.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) notificationManager.removeIfSingleNotification()
        }

        @RequiresApi(android.os.Build.VERSION_CODES.N)
        @JvmName("removeIfSingleInGroup")
        private fun NotificationManager.removeIfSingleNotification() {
            val sbn = activeNotifications
            val groups = sbn.map { it.notification.group }
            val findedGroup = groups.filter { it == "20000" }

            // The cancel happens only when exactly one active notification has that group. Zero
            // matches, or two or more, leave all notifications in place.
            if (findedGroup.size == 1) {
                cancel(20_0_00)
            }
        }
    }
}
