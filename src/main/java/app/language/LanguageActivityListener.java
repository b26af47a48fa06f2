/*
 * Performs one-time member injection for a LanguageBaseActivity once its context becomes
 * available, casting the Hilt-generated component to LanguageInjector and the activity to
 * LanguageSelectionActivity.
 */
package app.language;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.language.LanguageSelectionActivity;

public class LanguageActivityListener implements OnContextAvailableListener {
    public final LanguageBaseActivity activity;

    public LanguageActivityListener(LanguageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        LanguageBaseActivity activity = this.activity;
        // Members are injected only once
        if (!activity.injected) {
            // The flag is set before inject runs, so neither a second context-available callback
            // nor a retry after inject throws injects again.
            activity.injected = true;
            ((LanguageInjector) activity.generatedComponent()).inject((LanguageSelectionActivity) activity);
        }
    }
}
