/*
 * The entry point that fills a SyncAlarmReceiver's dependencies.
 */
package app.evsato;

import com.dradedex.mrga.sync.SyncAlarmReceiver;

public interface SyncAlarmReceiverInjector {
    void inject(SyncAlarmReceiver receiver);
}
