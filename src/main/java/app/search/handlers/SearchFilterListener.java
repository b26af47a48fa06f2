/*
 * Callback that hands a ready SearchFilterSelectionFragment to its listener.
 */
package app.search.handlers;

public interface SearchFilterListener {
    void onFragmentReady(SearchFilterSelectionFragment fragment);
}
