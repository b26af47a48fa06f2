/*
 * Turns an article into the TTS player's Loading state and returns Unit, so the real result is the
 * emit on TtsState.stateHolder. The kind field picks the input: 0 takes an ArticleFeedView, and
 * any other value takes a Pair of a SavedArticle and its loaded text. Both paths strip the markup
 * to plain text and block on Glide for a center-cropped preview bitmap. They then build a
 * TtsState.Article from the origin, link, image, title and text.
 */
package app.tts;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.tts.PlayerOrigin;

import entity.SavedArticle;

import io.reactivex.rxjava3.functions.Function;

import androidx.core.text.HtmlCompat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleTextMapper implements Function {
    /**
     * 0 selects the feed-article branch, and every other value selects the saved-article branch.
     */
    public final int kind;
    public final RequestManager glideManager;
    /**
     * Copied into each emitted Article as its origin, which later decides which screen the player
     * opens.
     */
    public final PlayerOrigin type;

    public ArticleTextMapper(RequestManager requestManager, PlayerOrigin playerOrigin, int i) {
        this.kind = i;
        this.glideManager = requestManager;
        this.type = playerOrigin;
    }

    @Override
    public final Object apply(Object obj) {
        String str;
        switch (this.kind) {
            case 0:
                RequestManager requestManager = this.glideManager;
                PlayerOrigin playerOrigin = this.type;
                ArticleFeedView articleFeedView = (ArticleFeedView) obj;
                Intrinsics.checkNotNullParameter(requestManager, "$glideRequestManager");
                Intrinsics.checkNotNullParameter(playerOrigin, "$type");
                Intrinsics.checkNotNullParameter(articleFeedView, "it");
                String str2 = articleFeedView.content;
                // The text falls back from content to description to an empty string; for example,
                // null content with description "<p>Hi</p>" reads as the word Hi once the tags are
                // removed.
                if (str2 != null || (str2 = articleFeedView.description) != null) {
                    str = str2;
                } else {
                    str = "";
                }
                String plainText = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                Bitmap bitmap = null;
                try {
                    // get() blocks until Glide delivers the bitmap; any failure is swallowed and
                    // leaves the image null, which makes the player hide its preview.
                    bitmap = (Bitmap) requestManager.asBitmap().load(articleFeedView.getPreviewImage()).apply(RequestOptions.centerCropTransform()).submit().get();
                } catch (Exception ignored) {
                }
                String str3 = articleFeedView.link;
                String str4 = articleFeedView.title;
                Intrinsics.checkNotNullExpressionValue(plainText, "text");
                TtsState.stateHolder.emit(new TtsState.PlayerState.Loading(new TtsState.Article(playerOrigin, str3, bitmap, str4, plainText)));
                return Unit.INSTANCE;
            default:
                RequestManager requestManager2 = this.glideManager;
                PlayerOrigin playerOrigin2 = this.type;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(requestManager2, "$glideRequestManager");
                Intrinsics.checkNotNullParameter(playerOrigin2, "$type");
                Intrinsics.checkNotNullParameter(pair, "$dstr$savedArticle$data");
                SavedArticle savedArticle = (SavedArticle) pair.getFirst();
                // The second element is the stored text that SavedArticleMapper paired with the
                // article.
                String plainText2 = HtmlCompat.fromHtml((String) pair.getSecond(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                Bitmap bitmap2 = null;
                try {
                    bitmap2 = (Bitmap) requestManager2.asBitmap().load(savedArticle.imageUrl).apply(RequestOptions.centerCropTransform()).submit().get();
                } catch (Exception ignored) {
                }
                String str5 = savedArticle.link;
                String str6 = savedArticle.title;
                // A null saved title becomes an empty string, while the feed branch passes its
                // title through unchanged.
                if (str6 == null) {
                    str6 = "";
                }
                Intrinsics.checkNotNullExpressionValue(plainText2, "text");
                TtsState.stateHolder.emit(new TtsState.PlayerState.Loading(new TtsState.Article(playerOrigin2, str5, bitmap2, str6, plainText2)));
                return Unit.INSTANCE;
        }
    }
}
