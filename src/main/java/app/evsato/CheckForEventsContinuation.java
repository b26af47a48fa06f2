/*
 * Holds the suspended state of DataSyncWorker.checkForEvents between suspensions; on resumption,
 * invokeSuspend stores the resumed value and calls checkForEvents again with this object, so that
 * method can continue from its saved label.
 */
package app.evsato;

import com.dradedex.mrga.sync.DataSyncWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.dradedex.mrga.sync.DataSyncWorker", f = "DataSyncWorker.kt", l = {78}, m = "checkForEvents")
public final class CheckForEventsContinuation extends ContinuationImpl {
  public Object first;

  public int flags;

  public Object result;

  public int label;

  public final DataSyncWorker worker;

  public CheckForEventsContinuation(DataSyncWorker dataSyncWorker, Continuation<? super CheckForEventsContinuation> continuation) {
    super((Continuation) continuation);
    this.worker = dataSyncWorker;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit on label lets the state machine recognise this object as a resumption rather
    // than a new call; it clears the bit before using the label.
    this.label |= Integer.MIN_VALUE;
    return DataSyncWorker.checkForEvents(this.worker, null, this);
  }
}
