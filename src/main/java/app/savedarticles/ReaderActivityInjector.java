package app.savedarticles;

import android.content.Context;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;

import listeners.OnContextAvailableListener;

public class ReaderActivityInjector implements OnContextAvailableListener {
    public final SavedArticleReaderBaseActivity activity;

    public ReaderActivityInjector(SavedArticleReaderBaseActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's dependencies once, when its context becomes available.
    @Override
    public void inject(Context context) {
        if (!(activity.injected)) {
            activity.injected = true;
            ((ReaderCallback) activity.generatedComponent()).onReaderReady((SavedArticleReaderActivity) activity);
        }
    }
}
