/*
 * Opens the all-highlights screen for the article currently shown in the reader, passing its link
 * as the "link" extra.
 */
package app.savedarticles;

import android.content.Intent;

import com.dradedex.mrga.feature.highlights.all.AllHighlightsActivity;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenHighlightsLambda extends Lambda implements Function0 {
  public final SavedArticleReaderActivity activity;

  public OpenHighlightsLambda(SavedArticleReaderActivity savedArticleReaderActivity) {
    super(0);
    this.activity = savedArticleReaderActivity;
  }

  @Override
  public Object invoke() {
    SavedArticleReaderActivity savedArticleReaderActivity = this.activity;
    String str = savedArticleReaderActivity.link;
    // The activity's link is late-initialised; if the reader has not set it, invoke throws instead
    // of starting the screen.
    if (str == null) {
      Intrinsics.throwUninitializedPropertyAccessException("link");
      throw null;
    }
    Intrinsics.checkNotNullParameter(savedArticleReaderActivity, "context");
    // The activity serves as both the intent's context and the launcher, so the new screen opens
    // on the reader's task.
    Intent intent = new Intent(savedArticleReaderActivity, AllHighlightsActivity.class);
    intent.putExtra("link", str);
    this.activity.startActivity(intent);
    return Unit.INSTANCE;
  }
}
