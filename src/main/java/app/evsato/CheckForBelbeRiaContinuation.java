/*
 * Holds the suspended state of DataSyncWorker.checkForBelbeRia between suspensions; on resumption,
 * invokeSuspend records the value the coroutine resumed with and calls checkForBelbeRia again with
 * this object, so that method can continue from its saved label.
 */
package app.evsato;

import com.dradedex.mrga.sync.DataSyncWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.dradedex.mrga.sync.DataSyncWorker", f = "DataSyncWorker.kt", l = {123}, m = "checkForBelbeRia")
public final class CheckForBelbeRiaContinuation extends ContinuationImpl {
  public Object first;

  public int flags;

  public Object result;

  public int label;

  public final DataSyncWorker worker;

  public CheckForBelbeRiaContinuation(DataSyncWorker dataSyncWorker, Continuation<? super CheckForBelbeRiaContinuation> continuation) {
    super((Continuation) continuation);
    this.worker = dataSyncWorker;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label marks this continuation as resumed, so the Kotlin state
    // machine can tell a resumption from a fresh call and clear the bit before reading the label.
    this.label |= Integer.MIN_VALUE;
    return DataSyncWorker.checkForBelbeRia(this.worker, null, this);
  }
}
