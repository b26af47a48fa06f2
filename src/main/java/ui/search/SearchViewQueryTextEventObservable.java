package ui.search;

import androidx.appcompat.widget.SearchView;

import app.util.f_2;
import ve.p_2;

public final class SearchViewQueryTextEventObservable extends m9.a_2<SearchViewQueryTextEvent> {

    public final SearchView searchView;

    public SearchViewQueryTextEventObservable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public SearchViewQueryTextEvent D() {
        SearchView searchView = this.searchView;
        CharSequence query = searchView.getQuery();
        return new SearchViewQueryTextEvent(searchView, query, false);
    }

    @Override
    public void E(p_2<? super SearchViewQueryTextEvent> observer) {
        if (!f_2.f(observer)) {
            return;
        }
        Listener listener = new Listener(searchView, observer);
        observer.c(listener);
        searchView.setOnQueryTextListener(listener);
    }

    public static final class Listener extends we.a_2 implements SearchView.OnQueryTextListener {

        public final SearchView view;
        public final p_2<? super SearchViewQueryTextEvent> observer;

        public Listener(SearchView view, p_2<? super SearchViewQueryTextEvent> observer) {
            super();
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            if (!c()) {
                observer.f(new SearchViewQueryTextEvent(view, s, false));
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            if (!c()) {
                p_2<? super SearchViewQueryTextEvent> observer = this.observer;
                SearchView searchView = this.view;
                CharSequence queryText = searchView.getQuery();
                observer.f(new SearchViewQueryTextEvent(searchView, queryText, true));
                return true;
            }
            return false;
        }

        @Override
        public void d() {
            view.setOnQueryTextListener(null);
        }
    }

    /** The query changes without the query the view already holds: only what the user types from now on. */
    public final class Skipped extends io.reactivex.rxjava3.core.Observable<SearchViewQueryTextEvent> {
        @Override
        protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super SearchViewQueryTextEvent> observer) {
            skipInitialValue().subscribe(observer);
        }
    }
}
