/*
 * Injects a QuickActionReceiver's dependencies the first time it receives a broadcast. It looks up
 * the injector entry point from the context and hands it this instance.
 */
package app.evsato;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradedex.mrga.sync.QuickActionReceiver;

import app.util5.ArticleHelpers;

public abstract class QuickActionReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;

    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Double-checked locking keeps injection to once per receiver instance. The volatile flag
        // makes the unlocked first check see the write made inside the lock.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    QuickActionReceiverInjector injector = (QuickActionReceiverInjector) ArticleHelpers.getEntryPoint(context);

                    // The cast requires this object to be a QuickActionReceiver; any other
                    // subclass throws ClassCastException here.
                    injector.inject((QuickActionReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
