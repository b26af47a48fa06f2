/*
 * Shows text in the reader's details view. ArticleBindLambda uses it as the success handler for
 * the background HTML task, so it runs on the main thread with that task's result.
 */
package app.savedarticles;

import android.widget.TextView;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;

import app.binding.CreateFeedBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowTextLambda extends Lambda implements Function1 {
  public final SavedArticleReaderActivity activity;

  public ShowTextLambda(SavedArticleReaderActivity savedArticleReaderActivity) {
    super(1);
    this.activity = savedArticleReaderActivity;
  }

  @Override
  public Object invoke(Object obj) {
    // The cast requires a String argument. A null text is passed straight to setText.
    String text = (String) obj;
    CreateFeedBinding createFeedBinding = this.activity.binding;
    if (createFeedBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((TextView) createFeedBinding.tvDetails).setVisibility(0);
    CreateFeedBinding createFeedBinding2 = this.activity.binding;
    // The binding is checked a second time after being read; if it is unset, this throws instead
    // of setting the text.
    if (createFeedBinding2 != null) {
      ((TextView) createFeedBinding2.tvDetails).setText(text);
      return Unit.INSTANCE;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
