/*
 * Fills the saved-article reader screen once the article's HTML is available. invoke sets the
 * title, the byline and the description, then renders the HTML as a preview. It starts two
 * subscriptions: a background task that derives text from the HTML for the details view, and a
 * live query of the article's highlights. Finally it hides the loading view. The activity's
 * binding must already be set, or each access throws.
 */
package app.savedarticles;

import android.content.res.Resources;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;

import java.util.List;
import java.util.Objects;

import app.background.BackgroundWorker;
import app.binding.CreateFeedBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import entity.Highlight;
import entity.SavedArticle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.articles.ArticleViewMapper;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.ui.HtmlChecks;

public final class ArticleBindLambda extends Lambda implements Function1 {
  public final SavedArticleReaderActivity activity;
  public final SavedArticle article;

  /**
   * The function takes one argument, the article's HTML string, which invoke receives as Object.
   */
  public ArticleBindLambda(SavedArticleReaderActivity savedArticleReaderActivity, SavedArticle savedArticle) {
    super(1);
    this.activity = savedArticleReaderActivity;
    this.article = savedArticle;
  }

  @Override
  public Object invoke(Object obj) {
    // The cast fails if the argument is not a String, and the null check before the preview throws
    // if it is null.
    String originalHtml = (String) obj;
    CreateFeedBinding createFeedBinding = this.activity.binding;
    if (createFeedBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((TextView) createFeedBinding.tvTitle).setText(this.article.title);
    String subtitle = this.article.byline;
    // A null or blank byline hides the subtitle view (visibility 8) instead of showing empty text.
    if (subtitle == null || StringsKt.isBlank(subtitle)) {
      CreateFeedBinding createFeedBinding2 = this.activity.binding;
      if (createFeedBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      createFeedBinding2.tvSubtitle.setVisibility(8);
    } else {
      CreateFeedBinding createFeedBinding3 = this.activity.binding;
      if (createFeedBinding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // Visibility 0 makes the subtitle visible again, which matters because the same view may
      // have been hidden by an earlier bind.
      createFeedBinding3.tvSubtitle.setVisibility(0);
      CreateFeedBinding createFeedBinding4 = this.activity.binding;
      if (createFeedBinding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      createFeedBinding4.tvSubtitle.setText(subtitle);
    }
    String str = this.article.description;
    // A null description hides the content view entirely. An empty description is still shown, as
    // empty text.
    if (str != null) {
      CreateFeedBinding createFeedBinding5 = this.activity.binding;
      if (createFeedBinding5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ((TextView) createFeedBinding5.tvContent).setVisibility(0);
      // Descriptions that contain HTML are first reduced to preview text by ArticleViewMapper and
      // then rendered as HTML. Plain descriptions are set as they are.
      if (HtmlChecks.containsHtml(str)) {
        SavedArticleReaderActivity savedArticleReaderActivity = this.activity;
        CreateFeedBinding createFeedBinding6 = savedArticleReaderActivity.binding;
        if (createFeedBinding6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        TextView textView = (TextView) createFeedBinding6.tvContent;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContent");
        SavedArticleReaderActivity.setHtmlText(savedArticleReaderActivity, textView, String.valueOf(ArticleViewMapper.toPreviewText(str)));
      } else {
        CreateFeedBinding createFeedBinding7 = this.activity.binding;
        if (createFeedBinding7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((TextView) createFeedBinding7.tvContent).setText(str);
      }
    } else {
      CreateFeedBinding createFeedBinding8 = this.activity.binding;
      if (createFeedBinding8 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ((TextView) createFeedBinding8.tvContent).setVisibility(8);
    }
    SavedArticleReaderActivity savedArticleReaderActivity2 = this.activity;
    CreateFeedBinding createFeedBinding9 = savedArticleReaderActivity2.binding;
    if (createFeedBinding9 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    TextView textView2 = (TextView) createFeedBinding9.tvPreview;
    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvPreview");
    Intrinsics.checkNotNullExpressionValue(originalHtml, "it");
    // Occurrences of the backslash-escaped quote entity are removed before the HTML is rendered
    // into the preview view. The second replace swaps a quote for a quote and leaves the text as
    // it was.
    SavedArticleReaderActivity.setHtmlText(savedArticleReaderActivity2, textView2, originalHtml.replace("\\&quot;", "").replace("\"", "\""));
    SavedArticleReaderActivity savedArticleReaderActivity3 = this.activity;
    CompositeDisposable compositeDisposable2 = savedArticleReaderActivity3.disposables;
    SavedArticleDetailsViewModel viewModel2 = savedArticleReaderActivity3.getViewModel();
    Resources resources2 = savedArticleReaderActivity3.getResources();
    Intrinsics.checkNotNullExpressionValue(resources2, "resources");
    // Throws NullPointerException if the activity has no view model.
    Objects.requireNonNull(viewModel2);
    Intrinsics.checkNotNullParameter(originalHtml, "input");
    Intrinsics.checkNotNullParameter(resources2, "resources");
    // BackgroundWorker is handed the raw HTML and the resources. It runs as a callable on the io
    // scheduler, and its result is delivered on the main thread to ShowTextLambda, which fills the
    // details view.
    final BackgroundWorker backgroundWorker = new BackgroundWorker(originalHtml, resources2);
    // The subscription is added to the activity's disposables, so its lifetime follows that
    // container. Errors go to ErrorSwallowingFunction.
    DisposableKt.plusAssign(compositeDisposable2, SubscribersKt.subscribeBy(new SingleFromCallable(backgroundWorker).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), ErrorSwallowingFunction.INSTANCE, new ShowTextLambda(savedArticleReaderActivity3)));
    SavedArticleDetailsViewModel viewModel3 = this.activity.getViewModel();
    String str2 = this.article.link;
    Objects.requireNonNull(viewModel3);
    // The article's link is the key for the highlights query, and a null link throws here.
    Intrinsics.checkNotNullParameter(str2, "link");
    CompositeDisposable compositeDisposable3 = viewModel3.disposables;
    // The highlights Flowable is queried on the computation scheduler and observed on the main
    // thread, so each emitted list reaches ListUpdateLambda on the UI thread.
    Flowable<List<Highlight>> observeOn = viewModel3.highlightsDao.fetchHighlights(str2).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    Intrinsics.checkNotNullExpressionValue(observeOn, "highlightsDao.fetchHighl\u2026dSchedulers.mainThread())");
    // This subscription is held by the view model's disposables rather than the activity's. Its
    // completion handler does nothing.
    DisposableKt.plusAssign(compositeDisposable3, SubscribersKt.subscribeBy(observeOn, DismissErrorLambda.INSTANCE, () -> Unit.INSTANCE, new ListUpdateLambda(viewModel3)));
    CreateFeedBinding createFeedBinding10 = this.activity.binding;
    if (createFeedBinding10 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((SpinKitView) createFeedBinding10.loadingView).setVisibility(8);
    return Unit.INSTANCE;
  }

}
