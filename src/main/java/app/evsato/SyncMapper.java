/*
 * Maps one sync item to a Flowable, chosen by kind. Kind 0 fetches a feed's response by its URL,
 * replaces a fetch error with a fixed fallback and maps the result with FeedResultMapper. Every
 * other kind loads an article's image and emits the article paired with the bitmap, with a
 * placeholder, or with null.
 */
package app.evsato;

import com.dradedex.mrga.sync.SyncService;

import app.feed.backup.FeedService;
import app.dispatch.ActionDispatcher;
import app.tasks.Fallbacks;
import editfeed.FeedResultMapper;
import entity.ArticleUpdateEntity;
import entity.FeedEntity;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class SyncMapper implements Function {
    public final int kind;
    public final SyncService service;

    public SyncMapper(SyncService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                SyncService service = this.service;
                FeedEntity feedEntity = (FeedEntity) obj;
                FeedService feedService = service.repository;
                Flowable response = feedService.fetchFeedResponse(feedEntity.url).toFlowable();
                // A failed fetch becomes a fallback value, so one bad feed does not end the whole
                // sync stream.
                Flowable withFallback = response.onErrorReturn(Fallbacks.FEED_ERROR);
                return withFallback.map(new FeedResultMapper(feedEntity, 1));
            }
            default: {
                SyncService service = this.service;
                ArticleUpdateEntity article = (ArticleUpdateEntity) obj;
                String imageUrl = article.imageUrl;
                // The thumbnail is checked only when the image URL is blank; loading is skipped
                // only when both are null or blank.
                if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                    String thumbnailUrl = article.thumbnailUrl;
                    if (thumbnailUrl == null || StringsKt.isBlank(thumbnailUrl)) {
                        // no image to load, the article goes on without a bitmap
                        return Flowable.just(new Pair(article, null));
                    }
                }
                Flowable images = Flowable.just(article).flatMap((Function) new ActionDispatcher(service, article), false, Flowable.bufferSize(), Flowable.bufferSize());
                // Errors from the dispatch or from the Bitmap cast are caught after the map, so
                // the stream still emits one pair for the article before it ends.
                return images.map(new ArticleBitmapMapper(article, 0)).onErrorReturn(new ArticleBitmapMapper(article, 1));
            }
        }
    }
}
