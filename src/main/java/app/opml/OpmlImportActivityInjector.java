/*
 * Injects the OPML import activity once, on the first available context. injected is set before
 * the call so later callbacks do nothing, and the Hilt component is cast to OpmlImportInjector.
 */
package app.opml;

import android.content.Context;

import contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.newfeed.opml.OpmlImportActivity;

public class OpmlImportActivityInjector implements OnContextAvailableListener {

    public final HiltOpmlActivityBase activity;

    public OpmlImportActivityInjector(HiltOpmlActivityBase context) {
        activity = context;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((OpmlImportInjector) activity.generatedComponent())
                    .injectOpmlImportActivity((OpmlImportActivity) activity);
        }
    }
}
