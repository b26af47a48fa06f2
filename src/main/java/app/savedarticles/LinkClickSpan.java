/*
 * Handles taps on links in the reader text. onClick parses the span's URL as an HTTP URL. Image
 * URLs open in the in-app image viewer, and other links open through an intent built by the
 * activity's link manager factory. URLs that do not parse are ignored.
 */
package app.savedarticles;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;

import app.di.ActivityFragmentFactory;
import app.util5.ArticleHelpers;
import kotlin.jvm.internal.Intrinsics;
import links.LinkManagerFactory;
import okhttp3.HttpUrl;
import app.ui.ImageViewerHelper;

public final class LinkClickSpan extends ClickableSpan {
  public final SavedArticleReaderActivity activity;

  public final URLSpan span;

  /**
   * The wrapped span supplies the URL; this class replaces the default URLSpan click behaviour.
   */
  public LinkClickSpan(SavedArticleReaderActivity savedArticleReaderActivity, URLSpan uRLSpan) {
    this.activity = savedArticleReaderActivity;
    this.span = uRLSpan;
  }

  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    SavedArticleReaderActivity savedArticleReaderActivity = this.activity;
    String url = this.span.getURL();
    Intrinsics.checkNotNullExpressionValue(url, "span.url");
    SavedArticleReaderActivity savedArticleReaderActivity2 = this.activity;
    URLSpan uRLSpan = this.span;
    Intrinsics.checkNotNullParameter(savedArticleReaderActivity, "activity");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(url, "$this$toHttpUrlOrNull");
    HttpUrl httpUrlOrNull = null;
    try {
      Intrinsics.checkNotNullParameter(url, "$this$toHttpUrl");
      // Parsing with no base URL accepts only absolute http or https URLs. Relative links and
      // other schemes throw IllegalArgumentException and leave httpUrlOrNull null.
      HttpUrl.Builder builder = new HttpUrl.Builder();
      builder.parse$okhttp(null, url);
      httpUrlOrNull = builder.build();
    } catch (IllegalArgumentException e) {
      // Not a valid HTTP URL; the click is ignored.
    }
    if (httpUrlOrNull != null) {
      // The parsed HttpUrl decides the route, and the viewer gets the URL in its normalised string
      // form.
      if (ArticleHelpers.isImageUrl(httpUrlOrNull)) {
        ImageViewerHelper.INSTANCE.showImageViewer(savedArticleReaderActivity, httpUrlOrNull.toString(), null);
      } else {
        // The factory must be an ActivityFragmentFactory, or the cast below throws
        // ClassCastException.
        LinkManagerFactory linkManagerFactory = savedArticleReaderActivity2.getLinkManagerFactory();
        String url1 = uRLSpan.getURL();
        Intrinsics.checkNotNullExpressionValue(url1, "span.url");
        // The non-image branch passes the span's original URL string, not the normalised form, and
        // builds the intent with toIntent given an empty string.
        savedArticleReaderActivity2.startActivity(((ActivityFragmentFactory) linkManagerFactory).createFragment(savedArticleReaderActivity2, url1).toIntent(""));
      }
    }
  }
}
