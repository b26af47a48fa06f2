/*
 * On the first broadcast it receives, the receiver's dependencies are injected through its Hilt
 * component. A double-checked volatile flag makes later broadcasts skip injection.
 */
package feature.webview.hooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util5.ArticleHelpers;

import com.dradedex.mrga.feature.webview.CustomTabActionReceiver;

public abstract class CustomTabActionReceiverBase extends BroadcastReceiver {
    public volatile boolean registered = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!registered) {
            synchronized (lock) {
                if (!registered) {
                    CustomTabReceiverComponent component = (CustomTabReceiverComponent) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);
                    // This cast requires the runtime object to be a CustomTabActionReceiver; any
                    // other subclass fails here with ClassCastException.
                    component.inject((CustomTabActionReceiver) this);
                    registered = true;
                }

            }
        }
    }
}
