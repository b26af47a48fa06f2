// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the first commit's renamed name ag.i_2: a = create, t = invokeSuspend, k = invoke; the runtime's continuations are wrapped into yf.d_2 on the way in.
package ag;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements yf.d_2<wf.p_2> {

    public i_2(int arity, yf.d_2<?> completion) {
        super(arity, completion);
    }

    public abstract yf.d_2<?> a(Object value, yf.d_2<?> completion);

    public abstract Object t(Object result);

    public abstract Object k(Object value, Object completion);

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) a(value, yf.d_2.of(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return t(result);
    }

    /** Function2.invoke of the suspend lambda: the completion handed in by the runtime is wrapped first. */
    public Object invoke(Object value, Object completion) {
        return k(value, completion instanceof Continuation ? yf.d_2.of((Continuation<?>) completion) : completion);
    }
}
