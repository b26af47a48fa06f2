/*
 * Emits a SearchView's query text as plain CharSequence values: first the text already in the
 * view, through InitialValueObservable, then every change. Submits are not emitted; the Listener
 * returns false for them so the SearchView performs its own submit handling.
 */
package ui.search;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.internal.Preconditions;
import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observer;

public final class SearchViewQueryTextObservable extends InitialValueObservable<CharSequence> {

    public final SearchView searchView;

    public SearchViewQueryTextObservable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public CharSequence getInitialValue() {
        return searchView.getQuery();
    }

    @Override
    public void subscribeListener(Observer<? super CharSequence> observer) {
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        // Registration works as in the event observable: the listener replaces any earlier one on
        // the view, and disposal clears it.
        Listener listener = new Listener(searchView, observer);
        observer.onSubscribe(listener);
        searchView.setOnQueryTextListener(listener);
    }

    public static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {

        public final SearchView searchView;
        public final Observer<? super CharSequence> observer;

        public Listener(SearchView searchView, Observer<? super CharSequence> observer) {
            super();
            this.searchView = searchView;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            if (!isDisposed()) {
                observer.onNext(s);
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Always false, even while subscribed, which leaves every submit to the SearchView's
            // default action.
            return false;
        }

        @Override
        public void onDispose() {
            searchView.setOnQueryTextListener(null);
        }
    }
}
