/*
 * Injects PinterestActivity once, on the first available context. injected is set before injecting
 * so repeat callbacks skip it, and the Hilt component is cast to PinterestInjector for the call.
 */
package app.pinterest;

import android.content.Context;

import contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.assistant.pinterest.PinterestActivity;

public class PinterestActivityInjector implements OnContextAvailableListener {

    public final HiltActivityBase activity;

    public PinterestActivityInjector(HiltActivityBase context) {
        activity = context;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((PinterestInjector) activity.generatedComponent())
                    .injectPinterestActivity((PinterestActivity) activity);
        }
    }
}
