/*
 * Single-method callback that hands a SearchFragment to its implementer.
 */
package app.search.handlers;

public interface FragmentCallback {
   void accept(SearchFragment fragment);
}
