/*
 * Handles a failed sync for SyncService. It publishes a Completed state carrying the sync's
 * timestamp, feed id and notification flags to the shared status subject. It then refreshes all
 * widgets, cancels the sync notification and stops the service. The Throwable only has to be
 * non-null; its contents are not read.
 */
package app.evsato;

import com.dradedex.mrga.sync.SyncService;

import functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import data.WidgetConfigurationStore;
import app.widget.WidgetUpdater;

public final class SyncErrorConsumer implements Consumer {

  public final long timestamp;

  public final long feedId;

  public final boolean notifyOnSuccess;

  public final boolean notifyOnError;

  public final SyncService service;

  /**
   * The parameters are taken in order as timestamp, feed id, notify-on-success and
   * notify-on-error, and are passed unchanged into the Completed state.
   */
  public SyncErrorConsumer(long j, long j2, boolean z, boolean z2, SyncService syncService) {
    this.timestamp = j;
    this.feedId = j2;
    this.notifyOnSuccess = z;
    this.notifyOnError = z2;
    this.service = syncService;
  }

  @Override
  public final void accept(Object obj) {
    long timestamp = this.timestamp;
    long feedId = this.feedId;
    boolean notifyOnSuccess = this.notifyOnSuccess;
    boolean notifyOnError = this.notifyOnError;
    SyncService service = this.service;
    Throwable it = (Throwable) obj;
    SyncService.ServiceLauncher companion = SyncService.companion;
    Intrinsics.checkNotNullParameter(service, "this$0");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    Intrinsics.checkNotNullParameter(it, "<this>");
    // The status is published before the notifier is checked, so listeners see Completed even if
    // the step below throws.
    SyncService.statusSubject.accept(new SyncState.Completed(timestamp, feedId, notifyOnSuccess, notifyOnError));
    WidgetConfigurationStore widgetConfigurationStore = service.notifier;
    // If the notifier store is uninitialised, this throws, and neither the notification
    // cancellation nor stopSelf runs.
    if (widgetConfigurationStore != null) {
      WidgetUpdater.refreshAllWidgets(service, widgetConfigurationStore);
      service.cancelSyncNotification();
      service.stopSelf();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("prefsHelper");
      throw null;
    }
  }
}
