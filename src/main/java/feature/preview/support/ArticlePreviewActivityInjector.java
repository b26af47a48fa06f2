/*
 * Runs member injection for an ArticlePreviewActivity at most once, when its context becomes
 * available.
 */
package feature.preview.support;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;

/**
 * Interface method implementation to call injection on the Hilt Activity component.
 */
public class ArticlePreviewActivityInjector implements OnContextAvailableListener {
    public final HiltArticlePreviewActivity activity;
    public ArticlePreviewActivityInjector(HiltArticlePreviewActivity activity) {
        this.activity = activity;
    }
    @Override public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated context callback does nothing. The casts
        // fail with ClassCastException unless the activity is an ArticlePreviewActivity and its
        // component implements ArticlePreviewActivityComponent.
        if (!activity.injected) {
            activity.injected = true;
            ArticlePreviewActivityComponent component =
                    (ArticlePreviewActivityComponent) activity.generatedComponent();
            ArticlePreviewActivity injectee = (ArticlePreviewActivity) activity;
            component.injectArticlePreviewActivity(injectee);
        }
    }
}
