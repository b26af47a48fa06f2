// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the first commit's renamed name suspending.SuspendLambda: create takes coroutines.Continuation, into which the runtime's continuations are wrapped.
package suspending;

import coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation<Object> {

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<kotlin.Unit> create(Object value, Continuation<?> completion);

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(value, Continuation.of((kotlin.coroutines.Continuation) completion));
    }
}
