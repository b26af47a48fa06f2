/*
 * Listens for the activity's context to become available, then hands the activity to the component
 * returned by generatedComponent, which is cast to ReaderCallback.
 */
package app.savedarticles;

import android.content.Context;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ReaderActivityInjector implements OnContextAvailableListener {
    public final SavedArticleReaderBaseActivity activity;

    public ReaderActivityInjector(SavedArticleReaderBaseActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's dependencies once, when its context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        if (!(activity.injected)) {
            // The flag is set before the callback runs, so a later context-available event skips
            // the hand-off even if onReaderReady throws.
            activity.injected = true;
            ((ReaderCallback) activity.generatedComponent()).onReaderReady((SavedArticleReaderActivity) activity);
        }
    }
}
