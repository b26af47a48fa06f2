/*
 * Backs the saved-article reader. `load` queries the article and its tags on the IO scheduler and
 * pushes them into relays on the main thread, raising and lowering `isLoadingRelay` around the
 * article query. The screen reads the same relay objects through the `Flowable`-typed fields. The
 * constructor seeds the highlights with an empty list and a count of 0, then follows the total
 * highlight count from `highlightsDao` through `IntegerUpdateLambda`. Every subscription joins
 * `disposables`, which `onCleared` clears.
 */
package com.dradedex.mrga.feature.savedarticles.detail;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.dradedex.mrga.store.entities.TagEntity;

import app.callbacks.PlaybackSettings;
import checks.Intrinsics;
import kotlin.collections.EmptyList;
import app.blockfilter.ArticleTagMappingDao;
import app.blockfilter.FeedDao;
import app.blockfilter.FeedItemDao;
import app.blockfilter.HistoryRepository;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.addurl.Downloader;
import entity.Highlight;
import entity.SavedArticle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.di.MediaPlayerFactory;
import observables.PrefsRelayObservable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Flowable;
import relays.FileQueue;
import relays.MutableValue;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import app.savedarticles.DetailsObserver;
import app.savedarticles.IntegerUpdateLambda;
import app.savedarticles.ReportErrorLambda;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class SavedArticleDetailsViewModel extends ViewModel {
    
    @NonNull
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final FeedItemDao savedArticleDao;
    public final ArticleTagMappingDao articleTagMappingDao;
    public final HistoryRepository historyRepository;
    /** The history the reader records visits in (the name its merged callbacks use for {@link #historyRepository}). */
    public final HistoryRepository tagDao;
    public final MediaPlayerFactory playerFactory;
    public final FeedDao highlightsDao;
    public final SharedPreferences prefs;
    public final Downloader downloader;
    /** The player of the article's audio, kept across configuration changes of the reader. */
    public com.google.android.exoplayer2.Player player;
    
    public final MutableValue<SavedArticle> articleRelay;
    
    public final MutableValue<Boolean> isLoadingRelay;
    
    public final MutableValue<List<TagEntity>> tagsRelay;
    
    public final MutableValue<List<Highlight>> highlightsRelay;
    
    // Total highlight count.
    public final MutableValue<Integer> countRelay;
    
    public final FileQueue<Unit> highlightRelay;
    public final FileQueue<Unit> noteRelay;

    /** The number of highlights stored (the name the highlight toggle reads). */
    public final MutableValue<Integer> _highlightsCountRelay;
    
    /**
     * These fields hold the same objects as the relays above, exposed as `Flowable`; `highlight`
     * and `note` wrap their queues in `PrefsRelayObservable`.
     */
    public final Flowable<Boolean> isLoading;
    public final Flowable<List<TagEntity>> tags;
    public final Flowable<SavedArticle> article;
    public final Flowable<List<Highlight>> highlights;
    public final Flowable<Unit> highlight;
    public final Flowable<Unit> note;
    
    @Nullable
    public PlaybackSettings pendingSync;
    
    public boolean isSyncing;
    
    @Nullable
    public Disposable subscription;
    
    public SavedArticleDetailsViewModel(FeedItemDao savedArticleDao,
            ArticleTagMappingDao articleTagMappingDao, HistoryRepository historyRepository,
            MediaPlayerFactory playerFactory, FeedDao highlightsDao, SharedPreferences prefs,
            Downloader downloader) {
        this.savedArticleDao = savedArticleDao;
        this.articleTagMappingDao = articleTagMappingDao;
        this.historyRepository = historyRepository;
        this.tagDao = historyRepository;
        this.playerFactory = playerFactory;
        this.highlightsDao = highlightsDao;
        this.prefs = prefs;
        this.downloader = downloader;
        articleRelay = new MutableValue<>();
        isLoadingRelay = new MutableValue<>();
        tagsRelay = new MutableValue<>();
        highlightsRelay = new MutableValue<>();
        countRelay = new MutableValue<>();
        // Same instance as `countRelay`, so a count set through either name is seen through both.
        _highlightsCountRelay = countRelay;
        highlightRelay = new FileQueue<>();
        noteRelay = new FileQueue<>();
        isLoading = isLoadingRelay;
        tags = tagsRelay;
        article = articleRelay;
        highlights = highlightsRelay;
        highlight = new PrefsRelayObservable<>(highlightRelay);
        note = new PrefsRelayObservable<>(noteRelay);
        
        // Seeding an empty list keeps `hasHighlight`'s non-null check from failing before any
        // highlights arrive.
        highlightsRelay.setValue((List) EmptyList.INSTANCE);
        countRelay.setValue(0);
        
        // The count query runs on the IO scheduler and is delivered on the main thread.
        Flowable<Integer> countAllFlow = highlightsDao.countAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(countAllFlow,
                "highlightsDao.count()\n  \u2026dSchedulers.mainThread())");
        // Errors go to `ReportErrorLambda`, completion does nothing, and each count is handed to
        // `IntegerUpdateLambda` bound to this model.
        Disposable playerSubscription = SubscribersKt.subscribeBy(countAllFlow, ReportErrorLambda.INSTANCE,
                () -> Unit.INSTANCE, new IntegerUpdateLambda(this));
        Intrinsics.checkParameterIsNotNull(disposables, "$receiver");
        disposables.add(playerSubscription);
    }
    
    @Override
    public void onCleared() {
        disposables.clear();
    }

    /** The article shown, or null before it is loaded (the name the screen's lambdas use). */
    @Nullable
    public final SavedArticle getArticle() {
        return articleRelay.getValue();
    }

    /** Loads the saved article {@code link} and its tags into the relays; the screen shows them. */
    public final void load(String link) {
        // Loading is set true before the query and set false on every delivered list and on error.
        isLoadingRelay.accept(true);
        disposables.add(savedArticleDao.observeByLink(link)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Only the first row is used; an empty result leaves the previous article in
                    // place while still ending loading.
                    if (!list.isEmpty()) {
                        articleRelay.accept(list.get(0));
                    }
                    isLoadingRelay.accept(false);
                }, error -> isLoadingRelay.accept(false)));
        disposables.add(articleTagMappingDao.getTagsForLink(link)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailsObserver(this, 1), error -> { }));
    }

    /** Marks the article favourite or not. */
    public final void setFavorite(String link, boolean favorite) {
        java.util.List<String> links = java.util.Collections.singletonList(link);
        // The write runs on the IO scheduler; both its completion and its errors are ignored.
        disposables.add((favorite ? savedArticleDao.addFavorites(links) : savedArticleDao.removeFavorites(links))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> { }));
    }

    @Nullable
    public final SavedArticle getCurrentArticle() {
        SavedArticle current = this.articleRelay.getValue();
        if (current == null) {
            current = null;
        }
        return current;
    }
    
    /**
     * True only when some stored highlight has exactly this start and end; for example, a
     * highlight 10–20 matches (10, 20) but not (10, 21) or (12, 18).
     */
    public final boolean hasHighlight(int start, int end) {
        Object highlightsVal = highlightsRelay.getValue();
        Intrinsics.checkNotNullExpressionValue(highlightsVal, "_highlightsRelay.value");
        List highlightsList = (List) highlightsVal;
        boolean result = false;
        if (!highlightsList.isEmpty()) {
            Iterator iterator = highlightsList.iterator();
            Highlight curr;
            do {
                if (!iterator.hasNext()) {
                    return result;
                }
                curr = (Highlight) iterator.next();
            } while (curr.startIndex != start || curr.endIndex != end);
            result = true;
        }
        
        return result;
    }
}
