// Stand-in for kotlin.coroutines.Continuation under the first commit's renamed name coroutines.Continuation: of() wraps the runtime's own continuations into it.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {

    /** The continuation itself when it is one already, else a Continuation that hands each call on to it. */
    @SuppressWarnings("unchecked")
    static <T> Continuation<T> of(kotlin.coroutines.Continuation<T> continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation<T>) continuation;
        }
        return new Handed<>(continuation);
    }

    final class Handed<T> implements Continuation<T> {
        private final kotlin.coroutines.Continuation<T> delegate;

        Handed(kotlin.coroutines.Continuation<T> delegate) {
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
