/*
 * Component contract that fills in a SearchFeedsActivity's dependencies.
 */
package app.search.state;

import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity;

public interface SearchFeedsInjector {
    void injectInto(SearchFeedsActivity searchFeedsActivity);
}
