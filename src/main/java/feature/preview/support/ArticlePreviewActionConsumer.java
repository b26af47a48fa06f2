/*
 * Routes values from several RxJava streams into an ArticlePreviewViewModel, with one branch per
 * selector fixed at construction. Selector 0 publishes a loaded article and records a history
 * visit, 1 and 2 push the loading and error flags, and any other selector stores a read duration
 * for the current article. The incoming object must have the type its branch casts to, or accept
 * throws ClassCastException.
 */
package feature.preview.support;

import io.reactivex.functions.Consumer;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.preview.ArticlePreviewViewModel;
import com.dradedex.mrga.store.entities.HistoryEntity;

import reactive.Subscriptions;

/**
 * Collection of consumers from event stream that act on the feed object.
 */
public final class ArticlePreviewActionConsumer implements Consumer<Object> {
    public final ArticlePreviewViewModel viewModel;
    public final int selector;

    public ArticlePreviewActionConsumer(ArticlePreviewViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override public void accept(Object object) {
        switch(selector) {
            case 0: {
                ArticlePreviewViewModel viewModel = this.viewModel;
                final ArticleFeedView feed = (ArticleFeedView) object;
                // The article is published before its visit is recorded, so observers see it even
                // if recording fails. The record call is passed to Subscriptions.addTo together
                // with the view model's disposables.
                viewModel.articleFeed.accept(feed);

                // record feed visit
                Subscriptions.addTo(viewModel.disposables,
                        viewModel.articleRepository.recordVisit(
                                feed.link, feed.title, HistoryEntity.VisitType.FeedArticle
                        ));
                return;
            }
            case 1: {
                this.viewModel.isLoading.accept((Boolean) object);
                return;
            }
            case 2: {
                this.viewModel.isError.accept((Boolean) object);
                return;
            }
            default: {
                ArticlePreviewViewModel viewModel = this.viewModel;
                // Seconds arrive as a Long and are narrowed to int, so values above
                // Integer.MAX_VALUE wrap.
                final Long seconds = (Long) object;
                ArticleFeedView feed = viewModel.articleFeed.getValue();
                // Nothing is written while no article has been published yet.
                if (feed != null) {
                    viewModel.articleDao.updateDuration(feed.link, (int) seconds.longValue());
                }
            }
        }
    }
}
