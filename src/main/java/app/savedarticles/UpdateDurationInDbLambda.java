/*
 * A coroutine body that stores a progress value as the duration of one saved article through the
 * view model's DAO, then marks the view model as syncing. The constructor captures the view model,
 * article and progress. invoke and create each build a fresh instance with the same captured
 * values and the supplied continuation. invokeSuspend does all the work in one step, with no
 * suspension point.
 */
package app.savedarticles;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;

import entity.SavedArticle;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import feature.view.widgets.UiUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel$updateDurationInDbIfRequired$1", f = "SavedArticleDetailsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: SavedArticleDetailsViewModel.kt */
public final class UpdateDurationInDbLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SavedArticle article;
    public final int progress;
    public final SavedArticleDetailsViewModel viewModel;

    public UpdateDurationInDbLambda(SavedArticleDetailsViewModel savedArticleDetailsViewModel, SavedArticle savedArticle, int i, Continuation<? super UpdateDurationInDbLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = savedArticleDetailsViewModel;
        this.article = savedArticle;
        this.progress = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // invoke runs the body at once on a new instance and returns Unit directly, since
        // invokeSuspend never suspends.
        UpdateDurationInDbLambda updateDurationInDbLambda = new UpdateDurationInDbLambda(this.viewModel, this.article, this.progress, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updateDurationInDbLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // continuations.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create ignores its first argument because all inputs were captured at construction.
        return (Continuation<Unit>) (Continuation) new UpdateDurationInDbLambda(this.viewModel, this.article, this.progress, (Continuation) continuation);
    }

    @Override // continuations.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The resumed result goes through UiUtils.throwOnFailure before the write, so an exception
        // raised there stops the update.
        UiUtils.throwOnFailure(obj);
        // article.link selects the row, and progress becomes its duration, so a progress of 42
        // writes duration 42 for that link.
        this.viewModel.savedArticleDao.updateDuration(this.article.link, this.progress);
        // The flag is set only after updateDuration returns, so if the write throws, isSyncing
        // keeps its previous value.
        this.viewModel.isSyncing = true;
        return Unit.INSTANCE;
    }
}
