/*
 * Routes each value pushed to this Consumer into a SavedArticleDetailsViewModel, using the variant
 * fixed at construction to pick the update. Variant 0 forwards a Boolean to the loading relay.
 * Variant 1 forwards a List to the tags relay. Any other variant treats the value as a Long
 * reading progress and writes it for the current article through the DAO.
 */
package app.savedarticles;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;

import java.util.List;

import rx.Consumer;

import entity.SavedArticle;

public final class DetailsObserver implements Consumer {
    // Selects which view-model update this observer performs.
    public final int variant;
    public final SavedArticleDetailsViewModel viewModel;

    public DetailsObserver(SavedArticleDetailsViewModel savedArticleDetailsViewModel, int i) {
        this.variant = i;
        this.viewModel = savedArticleDetailsViewModel;
    }

    @Override // rx.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                SavedArticleDetailsViewModel savedArticleDetailsViewModel = this.viewModel;
                // The cast assumes the source emits Booleans for variant 0; any other type throws
                // ClassCastException here.
                Boolean bool = (Boolean) obj;
                savedArticleDetailsViewModel.isLoadingRelay.accept(bool);
                return;
            case 1:
                SavedArticleDetailsViewModel savedArticleDetailsViewModel2 = this.viewModel;
                List list = (List) obj;
                savedArticleDetailsViewModel2.tagsRelay.accept(list);
                return;
            default:
                SavedArticleDetailsViewModel savedArticleDetailsViewModel3 = this.viewModel;
                Long l = (Long) obj;
                // The current value is read on each call, so progress goes to whichever article
                // the relay holds at that moment.
                SavedArticle article = savedArticleDetailsViewModel3.articleRelay.getValue();
                // When no article is loaded yet, the progress value is dropped rather than stored.
                if (article != null) {
                    // The Long is narrowed to int by the cast, so 75L becomes 75.
                    savedArticleDetailsViewModel3.savedArticleDao.updateProgress(article.link, (int) l.longValue());
                    return;
                }
                return;
        }
    }
}
