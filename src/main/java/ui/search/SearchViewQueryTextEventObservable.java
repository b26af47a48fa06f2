package ui.search;

import androidx.appcompat.widget.SearchView;

import app.util.f_2;
import io.reactivex.rxjava3.core.Observer;

public final class SearchViewQueryTextEventObservable extends com.jakewharton.rxbinding4.InitialValueObservable<SearchViewQueryTextEvent> {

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
    public void E(Observer<? super SearchViewQueryTextEvent> observer) {
        if (!f_2.f(observer)) {
            return;
        }
        Listener listener = new Listener(searchView, observer);
        observer.c(listener);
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
            if (!c()) {
                observer.f(new SearchViewQueryTextEvent(view, s, false));
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            if (!c()) {
                Observer<? super SearchViewQueryTextEvent> observer = this.observer;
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
}
