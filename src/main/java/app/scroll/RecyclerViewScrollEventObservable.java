/*
 * Turns a RecyclerView's onScrolled callbacks into an RxJava Observable of
 * RecyclerViewScrollEvent. Each subscription gets its own Listener, which wraps an
 * OnScrollListener and is handed to the observer as its Disposable. Disposing that Listener
 * removes its scroll listener from the view.
 */
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class RecyclerViewScrollEventObservable extends Observable<RecyclerViewScrollEvent> {

    public final RecyclerView view;

public static final class Listener extends MainThreadDisposable {

    public final RecyclerView recyclerView;
    public final RecyclerView.OnScrollListener scrollListener;

    public Listener(RecyclerView recyclerView, Observer<? super RecyclerViewScrollEvent> observer) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Checked on every callback, so events stop as soon as the subscriber disposes,
                // even before the listener is removed.
                if (!Listener.this.isDisposed()) {
                    observer.onNext(new RecyclerViewScrollEvent(view, dx, dy));
                }
            }
        };
    }

    @Override
    public void onDispose() {
        // Removes only this subscription's listener; other subscribers on the same view keep
        // theirs.
        this.recyclerView.removeOnScrollListener(this.scrollListener);
    }


}

    @Override
    public void subscribeActual(Observer<? super RecyclerViewScrollEvent> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The Listener is created, handed over and attached only when subscribing on the main
        // thread.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            Listener listener = new Listener(this.view, observer);
            // onSubscribe runs before the listener is attached, so the observer already holds its
            // Disposable when the first event arrives.
            observer.onSubscribe(listener);
            this.view.addOnScrollListener(listener.scrollListener);
        }
    }

    public RecyclerViewScrollEventObservable(RecyclerView view) {
        this.view = view;
    }

}
