/*
 * Injects a SyncAlarmReceiver's dependencies the first time it receives a broadcast. It looks up
 * the injector entry point from the context and passes it this instance.
 */
package app.evsato;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradedex.mrga.sync.SyncAlarmReceiver;

import app.util5.ArticleHelpers;

public abstract class SyncAlarmReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;

    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Double-checked locking on the volatile flag makes injection happen at most once per
        // receiver, even if broadcasts arrive on several threads.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    SyncAlarmReceiverInjector injector = (SyncAlarmReceiverInjector) ArticleHelpers.getEntryPoint(context);

                    // This object must be a SyncAlarmReceiver; otherwise the cast throws
                    // ClassCastException.
                    injector.inject((SyncAlarmReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
