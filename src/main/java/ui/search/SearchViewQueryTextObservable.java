package ui.search;

import androidx.appcompat.widget.SearchView;

import app.util.f_2;
import ve.p_2;

public final class SearchViewQueryTextObservable extends m9.a_2<CharSequence> {

    public final SearchView searchView;

    public SearchViewQueryTextObservable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public CharSequence D() {
        return searchView.getQuery();
    }

    @Override
    public void E(p_2<? super CharSequence> observer) {
        if (!f_2.f(observer)) {
            return;
        }
        Listener listener = new Listener(searchView, observer);
        observer.c(listener);
        searchView.setOnQueryTextListener(listener);
    }

    public static final class Listener extends we.a_2 implements SearchView.OnQueryTextListener {

        public final SearchView searchView;
        public final p_2<? super CharSequence> observer;

        public Listener(SearchView searchView, p_2<? super CharSequence> observer) {
            super();
            this.searchView = searchView;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            if (!c()) {
                observer.f(s);
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public void d() {
            searchView.setOnQueryTextListener(null);
        }
    }
}
