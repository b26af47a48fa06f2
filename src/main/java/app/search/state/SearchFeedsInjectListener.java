/*
 * Injects the activity on the first context-available callback. It sets injected before injecting,
 * asks the activity for its component and casts that to SearchFeedsInjector. The activity must
 * really be a SearchFeedsActivity, or the cast throws ClassCastException.
 */
package app.search.state;

import android.content.Context;

import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity;

import contextaware.OnContextAvailableListener;

public class SearchFeedsInjectListener implements OnContextAvailableListener {
    public final SearchFeedsBaseActivity activity;

    public SearchFeedsInjectListener(SearchFeedsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        SearchFeedsBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SearchFeedsInjector) activity.generatedComponent()).injectInto((SearchFeedsActivity) activity);
        }
    }
}
