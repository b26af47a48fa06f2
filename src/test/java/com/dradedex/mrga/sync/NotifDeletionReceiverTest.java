package com.dradedex.mrga.sync;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Swiping away the last article notification also removes the group summary. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotifDeletionReceiverTest {

    private static Notification inGroup(Context context, boolean summary) {
        return new Notification.Builder(context, "new_articles").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setGroup("20000").setGroupSummary(summary).build();
    }

    @Test
    public void removesTheSummaryOnlyWhenItIsAloneInTheGroup() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("new_articles", "New articles", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(20000, inGroup(context, true));
        manager.notify(1, inGroup(context, false));
        manager.notify(2, inGroup(context, false));

        manager.cancel(1);
        new NotifDeletionReceiver().onReceive(context, new Intent());
        assertEquals(2, manager.getActiveNotifications().length);

        manager.cancel(2);
        new NotifDeletionReceiver().onReceive(context, new Intent());
        assertEquals(0, manager.getActiveNotifications().length);
    }
}
