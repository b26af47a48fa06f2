/*
 * Runs member injection for a WikipediaActivity at most once, when its context becomes available.
 */
package app.wikipedia.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.assistant.wikipedia.WikipediaActivity;

/**
 * Interface method implementation to call injection on the Hilt Activity component.
 */
public class WikipediaActivityInjector implements OnContextAvailableListener {
    public final HiltWikipediaActivity activity;
    public WikipediaActivityInjector(HiltWikipediaActivity activity) {
        this.activity = activity;
    }

    @Override public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context callback skips injection. The
        // casts assume the activity is a WikipediaActivity and that its component implements
        // WikipediaActivityComponent; otherwise they throw ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            WikipediaActivityComponent component =
                    (WikipediaActivityComponent) activity.generatedComponent();
            WikipediaActivity injectee = (WikipediaActivity) activity;
            component.injectWikipediaActivity(injectee);
        }
    }
}
