/*
 * Turns a SearchView's query changes and submits into a stream of SearchViewQueryTextEvent values,
 * using RxBinding's InitialValueObservable, which also gives each subscriber an event for the
 * query already in the view. Subscribing on the main thread installs a Listener as the view's
 * query-text listener. Until disposed, it forwards each change with isSubmitted false and each
 * submit with isSubmitted true, and disposal removes it from the view.
 */
package ui.search;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding4.internal.Preconditions;
import io.reactivex.rxjava3.core.Observer;

public final class SearchViewQueryTextEventObservable extends com.jakewharton.rxbinding4.InitialValueObservable<SearchViewQueryTextEvent> {

    public final SearchView searchView;

    public SearchViewQueryTextEventObservable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    protected SearchViewQueryTextEvent getInitialValue() {
        SearchView searchView = this.searchView;
        CharSequence query = searchView.getQuery();
        return new SearchViewQueryTextEvent(searchView, query, false);
    }

    @Override
    protected void subscribeListener(Observer<? super SearchViewQueryTextEvent> observer) {
        // Off the main thread, checkMainThread signals an error to the observer and returns false,
        // so no listener is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(searchView, observer);
        // onSubscribe comes before the listener can deliver any onNext, as the Observer contract
        // requires.
        observer.onSubscribe(listener);
        // A SearchView keeps one query-text listener, so this replaces any listener set earlier,
        // including one from an earlier subscription.
        searchView.setOnQueryTextListener(listener);
    }

    public static final class Listener extends io.reactivex.rxjava3.android.MainThreadDisposable implements SearchView.OnQueryTextListener {

        public final SearchView view;
        public final Observer<? super SearchViewQueryTextEvent> observer;

        public Listener(SearchView view, Observer<? super SearchViewQueryTextEvent> observer) {
            super();
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            if (!isDisposed()) {
                // Returning true tells the SearchView the change was handled; once the listener is
                // disposed, false hands the change back to the view's default handling.
                observer.onNext(new SearchViewQueryTextEvent(view, s, false));
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Reads the query from the view rather than from the query argument. Returning true
            // while subscribed stops the SearchView's default submit action.
            if (!isDisposed()) {
                Observer<? super SearchViewQueryTextEvent> observer = this.observer;
                SearchView searchView = this.view;
                CharSequence queryText = searchView.getQuery();
                observer.onNext(new SearchViewQueryTextEvent(searchView, queryText, true));
                return true;
            }
            return false;
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs this on the main thread.
            view.setOnQueryTextListener(null);
        }
    }

    /** The query changes without the query the view already holds: only what the user types from now on (with the
     * first commit's names of the Observable operators, {@link ve.l_2}). */
    public final class Skipped extends ve.l_2<SearchViewQueryTextEvent> {
        public Skipped() {
            // skipInitialValue() comes from the enclosing observable, so a Skipped can only be
            // created through an instance of it.
            super(SearchViewQueryTextEventObservable.this.skipInitialValue());
        }
    }
}
