// Stand-in for io.reactivex.rxjava3.internal.subscribers.BlockingFirstSubscriber (final, its fields package-private),
// and for the Observable's BlockingFirstObserver that an Observable's g (subscribe) takes,
// under the first commit's renamed name ef.e_2, done in plain code: a latch that keeps the first item (j) or the error
// (k) and then cancels the upstream (g); await and getCount are the latch's own.
package ef;

import java.util.concurrent.CountDownLatch;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class e_2<T> extends CountDownLatch implements FlowableSubscriber<T>, Observer<T> {
    public T j;
    public Throwable k;
    private Subscription upstream;
    private volatile boolean cancelled;
    private Disposable upstreamDisposable;

    public e_2() {
        super(1);
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            if (!cancelled) {
                s.request(Long.MAX_VALUE);
                if (cancelled) {
                    upstream = SubscriptionHelper.CANCELLED;
                    s.cancel();
                }
            }
        }
    }

    /** The Observable side (BlockingFirstObserver): keeps the upstream to dispose of it. */
    @Override
    public void onSubscribe(Disposable d) {
        upstreamDisposable = d;
        if (cancelled) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        if (j == null) {
            j = t;
            if (upstream != null) {
                upstream.cancel();
            }
            if (upstreamDisposable != null) {
                upstreamDisposable.dispose();
            }
            countDown();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (j == null) {
            k = t;
        } else {
            RxJavaPlugins.onError(t);
        }
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }

    /** Cancels the upstream. */
    public void g() {
        cancelled = true;
        Subscription s = upstream;
        if (s != null) {
            s.cancel();
        }
        Disposable d = upstreamDisposable;
        if (d != null) {
            d.dispose();
        }
    }
}
