// Stand-in for kotlin.coroutines.Continuation under the first commit's renamed name yf.d_2 (a Continuation<Object>, as a suspend lambda is): of() wraps the runtime's own continuations into it.
package yf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2<T> extends Continuation<Object> {

    /** The continuation itself when it is one already, else a d_2 that hands each call on to it. */
    @SuppressWarnings("unchecked")
    static <T> d_2<T> of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2<T>) continuation;
        }
        return new Handed<>((Continuation<Object>) continuation);
    }

    final class Handed<T> implements d_2<T> {
        private final Continuation<Object> delegate;

        Handed(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }
}
