/*
 * Runs member injection for a SavedArticleWebViewActivity when androidx reports that the activity
 * has a context. HiltWebViewActivityBase registers it in its constructor, and it shares that
 * base's injected flag, so injection happens at most once per activity instance.
 */
package app.saved.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;

public class ActivityInjectListener implements OnContextAvailableListener {
    public final HiltWebViewActivityBase activity;

    public ActivityInjectListener(HiltWebViewActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltWebViewActivityBase base = this.activity;
        // The flag is set before inject so a repeat callback does nothing. The casts mean only a
        // SavedArticleWebViewActivity with a component of this injector type can pass.
        if (!base.injected) {
            base.injected = true;
            SavedArticleWebViewInjector injector = (SavedArticleWebViewInjector) base.generatedComponent();
            (injector).inject((SavedArticleWebViewActivity) base);
        }
    }
}
