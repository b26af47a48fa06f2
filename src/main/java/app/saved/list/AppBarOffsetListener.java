/*
 * Reports through the activity's closeSubject whether the app bar is fully collapsed, each time
 * its vertical offset changes.
 */
package app.saved.list;

import com.google.android.material.appbar.AppBarLayout;
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final SavedArticleWebViewActivity activity;

    public AppBarOffsetListener(SavedArticleWebViewActivity savedArticleWebViewActivity) {
        this.activity = savedArticleWebViewActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        SavedArticleWebViewActivity savedArticleWebViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(savedArticleWebViewActivity, "this$0");
        // The offset is zero or negative, so its absolute value is compared with the total scroll
        // range. With a range of 300, an offset of -300 emits TRUE and an offset of -150 emits
        // FALSE.
        savedArticleWebViewActivity.closeSubject.accept(Math.abs(i) - appBarLayout.getTotalScrollRange() == 0 ? Boolean.TRUE : Boolean.FALSE);
    }
}
