package app.norrelor;

import android.content.Context;

import com.dradedex.mrga.feature.norrelor.NorreLorActivity;

public class NorreLorContextListener implements c.b_2 {
    public final NorreLorBaseActivity activity;

    public NorreLorContextListener(NorreLorBaseActivity norreLorBaseActivity) {
        this.activity = norreLorBaseActivity;
    }

    @Override
    public void a(Context context) {
        if (!this.activity.injected) {
            NorreLorBaseActivity norreLorBaseActivity = this.activity;
            norreLorBaseActivity.injected = true;
            ((NorreLorInjector) norreLorBaseActivity.h()).injectNorreLorActivity((NorreLorActivity) this.activity);
        }
    }
}
