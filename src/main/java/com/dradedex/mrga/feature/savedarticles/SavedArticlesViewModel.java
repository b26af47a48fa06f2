/*
 * Holds the saved-articles list screen's state. `loadArticles` picks a DAO query from the page id
 * and `Filter`, clears the selection and keeps a single live query subscription whose results go
 * to `ConsumerDispatcher` on the main thread. The selection is a list of article links in
 * `selectedItemLinks`: `toggleSelection` flips one link and reports the position on
 * `selectedIndexRelay`, and the bulk actions work on a copy of that list. Per-article actions find
 * their article by position in the current `ViewState`. Every subscription joins `disposables`,
 * which `onCleared` clears.
 */
package com.dradedex.mrga.feature.savedarticles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradedex.plenary.R;

import actions.NoOpAction;
import android.support.v4.media.StringBuilders;
import checks.Intrinsics;
import collections.CollectionsKt;
import collections.EmptyList;
import app.blockfilter.FeedItemDao;
import app.blockfilter.TagDao;
import disposal.CompositeDisposable;
import app.assistant.ConsumerDispatcher;
import app.addurl.Downloader;
import entity.SavedArticle;
import functions.ErrorHandlers;
import logging.ErrorLoggers;
import mainthread.Schedulers;
import mapping.Mappers;
import app.di.MediaPlayerFactory;
import app.ui2.ChangeObserver;
import app.saved.list.ArticleEvent;
import relays.FileQueue;
import relays.MutableValue;
import rxutil.Subscriptions;
import scheduling.Scheduling;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SavedArticlesViewModel extends ViewModel {
    public final FeedItemDao savedArticleDao;
    public final TagDao tagDao;
    public final Downloader downloader;
    public final MediaPlayerFactory playerFactory;
    /**
     * Every subscription the model starts is added here, so clearing it in `onCleared` ends page
     * queries, the selection observer and pending writes alike.
     */
    @NonNull public final CompositeDisposable disposables = new CompositeDisposable(0);
    public final MutableLiveData<ViewState> stateLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> emptyPositionLive = new MutableLiveData<>();
    /** How many saved articles are selected (the size of {@code selectedItemLinks}, set by its observer). */
    public final MutableLiveData<Integer> savedCount = new MutableLiveData<>();
    
    /**
     * Each constant carries the drawable and two strings shown when its page is empty;
     * `loadArticles` turns `Favorite` into a favourite flag of 1 and `Unread` into a read flag of
     * 0.
     */
    public enum Filter {
        All(R.drawable.ic_bookmark_border, R.string.no_saved_articles,
                R.string.no_saved_articles_message),
        Unread(R.drawable.ic_read, R.string.all_caught_up_title, R.string.all_caught_up_message),
        Favorite(R.drawable.ic_favorite_border, R.string.no_favorites_title,
                R.string.no_favorites_message);
    
        private final int emptyImage;
        private final int emptyTitle;
        private final int emptyMessage;
    
        Filter(int emptyImage, int emptyTitle, int emptyMessage) {
            this.emptyImage = emptyImage;
            this.emptyTitle = emptyTitle;
            this.emptyMessage = emptyMessage;
        }
    
        public final int getEmptyImage() {
            return emptyImage;
        }
    
        public final int getEmptyTitle() {
            return emptyTitle;
        }
    
        public final int getEmptyMessage() {
            return emptyMessage;
        }
    }
    
    /**
     * `openArticle` emits the chosen route of an opened article here.
     */
    public final FileQueue<ArticleEvent> articleSubject = new FileQueue<>();
    public final MutableValue<Long> idRelay = new MutableValue<>();
    public final MutableValue<Long> folderIdRelay = new MutableValue<>();
    /**
     * `toggleSelection` emits (position, true) when a link was added to the selection and
     * (position, false) when it was removed.
     */
    public final FileQueue<kotlin.Pair<Integer, Boolean>> selectedIndexRelay = new FileQueue<>();
    /**
     * Starts as the empty list set in the constructor, and `loadArticles` resets it to empty on
     * every page load.
     */
    public final MutableValue<List<String>> selectedItemLinks = new MutableValue<>();
    
    /**
     * Same object as `stateLive`, typed as `LiveData` so readers get no setter.
     */
    public final LiveData<ViewState> stateLiveData = stateLive;
    /**
     * Same object as `emptyPositionLive`; its type is still `MutableLiveData`.
     */
    public final MutableLiveData<Integer> emptyPositionLiveData = emptyPositionLive;
    
    public final FileQueue<kotlin.Pair<String, List<Long>>> linkRelay = new FileQueue<>();
    
    /**
     * Subscription of the current page query, replaced on each `loadArticles` call.
     */
    public io.reactivex.rxjava3.disposables.Disposable subscription;
    
    public SavedArticlesViewModel(FeedItemDao savedArticleDao, TagDao tagDao,
            Downloader downloader, MediaPlayerFactory playerFactory) {
        List emptyList;
        this.savedArticleDao = savedArticleDao;
        this.tagDao = tagDao;
        this.downloader = downloader;
        this.playerFactory = playerFactory;
        // Mask 2 leaves bit 1 clear, so the given empty list is kept; this constructor always
        // stores a null filter. The same empty list then seeds the selection.
        stateLive.setValue(new ViewState(emptyList = EmptyList.INSTANCE,
                null, 2));
        selectedItemLinks.setValue(emptyList);
        // Changes to the selection are delivered to `ChangeObserver` on the main thread, because
        // the last `observeOn` decides where the observer runs.
        Subscriptions.add(disposables, selectedItemLinks.observeOn(Scheduling.IO).
                observeOn(Schedulers.mainThread()).subscribe(new ChangeObserver(this),
                        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.COMPLETE_ACTION,
                        disposables));
    }
    
    /**
     * Snapshot of the shown list and its filter; `equals` and `hashCode` use both fields.
     */
    public static final class ViewState {
    
        public final List<SavedArticle> articles;
        public final Filter filter;

        public ViewState() {
            // Mask 3 has bit 1 set, so articles become the empty list and the null list argument
            // is never used.
            this(null, null, 3);
        }
    
        /**
         * Data for View layers.
         *
         * @param filter current filter in the screen.
         */
        public ViewState(@NonNull List<SavedArticle> articles,
                @Nullable Filter filter) {
            this.articles = articles;
            this.filter = filter;
        }

        /**
         * Only bit 1 of `defaultsMask` is read: with mask 3 the list is replaced by `EmptyList`,
         * and with mask 2 it is kept. The filter argument is not stored; the field is set to null.
         */
        public ViewState(List list, Filter filter, int defaultsMask) {
            if ((defaultsMask & 1) != 0) {
                list = EmptyList.INSTANCE;
            }
            // With bit 1 clear, a null list reaches this check.
            Intrinsics.checkNotNullParameter(list, "articles");
            this.articles = list;
            this.filter = null;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SavedArticlesViewModel.ViewState)) {
                return false;
            } else {
                SavedArticlesViewModel.ViewState that = (SavedArticlesViewModel.ViewState) other;
                if (!Intrinsics.areEqual(this.articles, that.articles)) {
                    return false;
                } else {
                    // Enum constants are compared by identity, and two null filters count as
                    // equal.
                    return this.filter == that.filter;
                }
            }
        }

        @Override
        public int hashCode() {
            int articlesHash = this.articles.hashCode();
            SavedArticlesViewModel.Filter currentFilter = this.filter;
            int filterHash;
            if (currentFilter == null) {
                filterHash = 0;
            } else {
                filterHash = currentFilter.hashCode();
            }

            // A null filter adds 0; for example, an articles hash of 5 with no filter gives 155.
            return articlesHash * 31 + filterHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilders.create("ViewState(articles=");
            builder.append(this.articles);
            builder.append(", filter=");
            builder.append(this.filter);
            builder.append(')');
            return builder.toString();
        }
        
    }
    
    @Override
    public void onCleared() {
        disposables.clear();
    }
    
    /**
     * Example: `feedId` 7 with `Unread` calls `observePageByFeed(7, null, 0)`; -1 with `Favorite`
     * calls `observePage(1, null)`; -2 with `All` calls `observeAllPage(null, null)`.
     */
    public final void loadArticles(long feedId, @NonNull Filter filter) {
        Integer num = null;
        // The selection is cleared first so links selected on the previous page do not carry over.
        selectedItemLinks.setValue((List) EmptyList.INSTANCE);
        Integer isFav = (filter == Filter.Favorite ? 1 : null);
        if (filter == Filter.Unread) {
            num = 0;
        }

        io.reactivex.rxjava3.core.Flowable<List<SavedArticle>> flowable;
        if (feedId == -1) {
            flowable = savedArticleDao.observePage(isFav, num);
        } else if (feedId == -2) {
            flowable = savedArticleDao.observeAllPage(isFav, num);
        } else {
            flowable = savedArticleDao.observePageByFeed(feedId, isFav, num);
        }

        io.reactivex.rxjava3.disposables.Disposable playerSubscription;
        // The previous query is disposed so only the newest page's results reach
        // `ConsumerDispatcher`.
        if ((playerSubscription = subscription) != null) {
            playerSubscription.dispose();
        }
        // Rows are mapped through `Mappers.LIST`, the query runs on the IO scheduler, and results
        // are delivered on the main thread together with the filter; errors go to
        // `THROWABLE_LOGGER`.
        io.reactivex.rxjava3.disposables.Disposable subscribedResult = flowable.map(Mappers.LIST).subscribeOn(Scheduling.IO).
                observeOn(Schedulers.mainThread()).
                subscribe(new ConsumerDispatcher(this, filter), ErrorLoggers.THROWABLE_LOGGER,
                        ErrorHandlers.COMPLETE_ACTION, disposables);
        subscription = subscribedResult;
        Subscriptions.add(disposables, subscribedResult);
    }
    
    /**
     * Requires a loaded state and a position inside its list, else `get` throws. The method works
     * on a copy of the selection and sets it back, so observers receive a new list.
     */
    public final void toggleSelection(int position) {
        Object dataVal = stateLive.getValue();
        Intrinsics.checkNotNull(dataVal);
        SavedArticle savedArticle = ((ViewState) dataVal).articles.get(position);
        Object selectedVal = selectedItemLinks.getValue();
        Intrinsics.checkNotNullExpressionValue(selectedVal, "selectedItemLinks.value");
        List<String> updatedList = CollectionsKt.toMutableList((Collection<String>) selectedVal);
        String link = savedArticle.link;
    
        ArrayList<String> mutable = (ArrayList<String>) updatedList;
        // `remove` drops only the first matching link, so two rows with the same link share one
        // selection entry.
        if (! mutable.remove(link)) {
            selectedIndexRelay.setValue(new kotlin.Pair<>(position, true));
            mutable.add(savedArticle.link);
        } else {
            selectedIndexRelay.setValue(new kotlin.Pair<>(position, false));
        }
    
        selectedItemLinks.setValue(updatedList);
    }

    /** The ids of tag pages to drop (fed by the list's remove handler). */
    public final FileQueue<Long> removeFolderIdRelay = new FileQueue<>();

    /**
     * The saved articles of a page, as {@link #loadArticles} picks them: -1 all, -2 those without a tag,
     * else those with the tag {@code tagId}; {@code favorite} (1) and {@code read} (0 or 1) filter when not null.
     */
    public final io.reactivex.rxjava3.core.Flowable<List<SavedArticle>> observePage(long tagId, Integer favorite,
            Integer read) {
        if (tagId == -1) {
            return savedArticleDao.observePage(favorite, read);
        } else if (tagId == -2) {
            return savedArticleDao.observeAllPage(favorite, read);
        }
        return savedArticleDao.observePageByFeed(tagId, favorite, read);
    }

    /** How many articles of the page are unread (the "Unread" filter's label). */
    public final io.reactivex.rxjava3.core.Flowable<Long> observeUnreadCount(long tagId) {
        // Counts by loading the matching rows and taking their size; for example, 3 unread rows
        // give 3L, and a new count follows each re-emission of the query.
        return observePage(tagId, null, 0).map(articles -> (long) articles.size());
    }

    /** How many articles of the page are favourites (the "Favorites" filter's label). */
    public final io.reactivex.rxjava3.core.Flowable<Long> observeFavoriteCount(long tagId) {
        return observePage(tagId, 1, null).map(articles -> (long) articles.size());
    }

    /** The article shown at {@code position}, or null. */
    @Nullable
    public final SavedArticle articleAt(int position) {
        ViewState state = stateLive.getValue();
        // Guards both a state that is not yet set and an index out of range; for example, with 2
        // articles, position 2 returns null and callers do nothing.
        if (state == null || position < 0 || position >= state.articles.size()) {
            return null;
        }
        return state.articles.get(position);
    }

    /** Opens the article: in the reader when its readable text was saved, else its saved page. */
    public final void openArticle(int position) {
        SavedArticle article = articleAt(position);
        if (article == null) {
            return;
        }
        articleSubject.accept(route(article));
    }

    /** The way a saved article opens: in the reader when its readable text was saved, else its saved page. */
    public static app.saved.list.ArticleEvent route(SavedArticle article) {
        // A non-null `readableDataFilePath` gives `ArticleDetailRoute`; otherwise
        // `ArticleListRoute`.
        return article.readableDataFilePath != null
                ? new app.saved.list.ArticleDetailRoute(article) : new app.saved.list.ArticleListRoute(article);
    }

    /** Makes the article a favourite, or no longer one. */
    public final void toggleFavorite(int position) {
        SavedArticle article = articleAt(position);
        if (article == null) {
            return;
        }
        List<String> links = java.util.Collections.singletonList(article.link);
        // The direction follows `isFavorite` in the loaded snapshot. The write runs on the IO
        // scheduler; completion does nothing, and errors go to RxJava's default error consumer.
        disposables.add((article.isFavorite ? savedArticleDao.removeFavorites(links) : savedArticleDao.addFavorites(links))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.rxjava3.internal.functions.Functions.ERROR_CONSUMER));
    }

    /** The links of the selected articles. */
    public final List<String> selectedLinks() {
        Object links = selectedItemLinks.getValue();
        // Returns a new list each time, so callers can change it without touching the relay; a
        // null value gives an empty list.
        return links == null ? new ArrayList<>() : new ArrayList<>((Collection<String>) links);
    }

    /** Makes the selected articles favourites. */
    public final void favoriteSelected() {
        List<String> links = selectedLinks();
        // An empty selection starts no database write.
        if (links.isEmpty()) {
            return;
        }
        // The selection is left as it is after the write.
        disposables.add(savedArticleDao.addFavorites(links)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.rxjava3.internal.functions.Functions.ERROR_CONSUMER));
    }

    /** Marks the selected articles read. */
    public final void markSelectedAsRead() {
        List<String> links = selectedLinks();
        if (links.isEmpty()) {
            return;
        }
        // `fromAction` defers the DAO call until subscription, so it runs on the IO scheduler and
        // not on the caller's thread.
        disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(() -> savedArticleDao.markAsRead(links))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.rxjava3.internal.functions.Functions.ERROR_CONSUMER));
    }

    /** Looks up the article's tags and asks for the tag picker ({@link #linkRelay}: its link and tag ids). */
    public final void showTags(SavedArticle article) {
        // `firstElement` takes only the first tag list, so the picker is asked for once even if
        // tags change later; the result reaches `ConsumerDispatcher` with the link, on the main
        // thread.
        disposables.add(downloader.getArticleTagMappingDao().getTagsForLink(article.link).firstElement()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConsumerDispatcher(this, article.link),
                        io.reactivex.rxjava3.internal.functions.Functions.ERROR_CONSUMER));
    }
}
