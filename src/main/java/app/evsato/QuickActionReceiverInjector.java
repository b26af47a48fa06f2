/*
 * The entry point that fills a QuickActionReceiver's dependencies.
 */
package app.evsato;

import com.dradedex.mrga.sync.QuickActionReceiver;

public interface QuickActionReceiverInjector {
    void inject(QuickActionReceiver receiver);
}
