/*
 * Single callback given the service when a sync is requested.
 */
package app.evsato;

import com.dradedex.mrga.sync.SyncService;

public interface SyncListener {
    void onSyncRequested(SyncService syncService);
}
