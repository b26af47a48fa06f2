package app.evsato;

import com.dradedex.mrga.sync.SyncService;

import java.util.List;

import functions.Consumer;

public final class SyncSuccessConsumer implements Consumer {

  public final long timestamp;

  public final long feedId;

  public final boolean notifyOnSuccess;

  public final boolean notifyOnError;

  public SyncSuccessConsumer(long j, long j2, boolean z, boolean z2) {
    this.timestamp = j;
    this.feedId = j2;
    this.notifyOnSuccess = z;
    this.notifyOnError = z2;
  }

  @Override
  public final void accept(Object obj) {
    long timestamp = this.timestamp;
    long feedId = this.feedId;
    boolean notifyOnSuccess = this.notifyOnSuccess;
    boolean notifyOnError = this.notifyOnError;
    if (serviceCallback != null) {
      serviceCallback.accept(obj);
      return;
    }
    List it = (List) obj;
    SyncService.statusSubject.accept(new SyncState.Completed(timestamp, feedId, notifyOnSuccess, notifyOnError));
  }

  /** Set by the service's own form: the sync's result goes to the service (ServiceCallback of that kind). */
  private ServiceCallback serviceCallback;

  /** The consumer of a sync's result in SyncService: kind 0 refreshes the widgets with the synced feeds. */
  public SyncSuccessConsumer(SyncService service, int kind) {
    this(0L, -1L, false, false);
    this.serviceCallback = new ServiceCallback(service, kind);
  }
}
