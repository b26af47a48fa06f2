/*
 * Injects its NorreLorBaseActivity on the first context callback. The injected flag is set before
 * the call, so a repeated callback does nothing. The cast to NorreLorActivity means it only works
 * for that subclass.
 */
package app.norrelor;

import android.content.Context;

import com.dradedex.mrga.feature.norrelor.NorreLorActivity;

public class NorreLorContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final NorreLorBaseActivity activity;

    public NorreLorContextListener(NorreLorBaseActivity norreLorBaseActivity) {
        this.activity = norreLorBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            NorreLorBaseActivity norreLorBaseActivity = this.activity;
            norreLorBaseActivity.injected = true;
            ((NorreLorInjector) norreLorBaseActivity.generatedComponent()).injectNorreLorActivity((NorreLorActivity) this.activity);
        }
    }
}
