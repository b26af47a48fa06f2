/*
 * The injection entry point that ActivityInjectListener casts the activity component to.
 */
package app.saved.list;

import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;

public interface SavedArticleWebViewInjector {
    void inject(SavedArticleWebViewActivity savedArticleWebViewActivity);
}
