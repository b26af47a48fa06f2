/*
 * Consumes a sync result for SyncService in one of two modes chosen by kind. With kind 0, a value
 * (a list) refreshes every widget through the service's notifier store. With any other kind, a
 * value (a Throwable) cancels the sync notification and stops the service.
 */
package app.evsato;

import com.dradedex.mrga.sync.SyncService;

import java.util.List;

import functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import data.WidgetConfigurationStore;
import app.widget.WidgetUpdater;

public final class ServiceCallback implements Consumer {

  public final SyncService service;

  public final int kind;

  public ServiceCallback(SyncService service, int kind) {
    this.kind = kind;
    // Both branches store the same service, so kind only affects accept.
    switch (kind) {
      case 0:
        this.service = service;
        break;
      default:
        this.service = service;
        break;
    }
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        SyncService service = this.service;
        // The feed list is cast but not used; every widget is refreshed regardless of its
        // contents.
        List feeds = (List) obj;
        SyncService.ServiceLauncher companion = SyncService.companion;
        Intrinsics.checkNotNullParameter(service, "this$0");
        WidgetConfigurationStore widgetConfigurationStore = service.notifier;
        // The notifier is a late-initialised property of the service. If it is unset, accept
        // throws instead of refreshing the widgets.
        if (widgetConfigurationStore != null) {
          WidgetUpdater.refreshAllWidgets(service, widgetConfigurationStore);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("prefsHelper");
          throw null;
        }
      default:
        SyncService service2 = this.service;
        // In the error mode, the cast requires a non-null Throwable, or the check on the next
        // lines throws.
        Throwable it = (Throwable) obj;
        SyncService.ServiceLauncher companion2 = SyncService.companion;
        Intrinsics.checkNotNullParameter(service2, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The notification is cancelled before the service stops itself.
        service2.cancelSyncNotification();
        service2.stopSelf();
        return;
    }
  }
}
