/*
 * Kotlin suspend-lambda body that stores an article's reading duration and then marks the view
 * model as playing. invoke builds a fresh instance through create with the given continuation and
 * runs its invokeSuspend at once. The body has no suspension points, so a single call finishes the
 * work and returns Unit.
 */
package feature.preview.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.preview.ArticlePreviewViewModel;

import feature.view.widgets.UiUtils;

import kotlin.Unit;

/**
 * Coroutine that runs to update the duration in the DB
 */
@DebugMetadata(
        f = "ArticlePreviewViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.dradedex.mrga.feature.preview.ArticlePreviewViewModel$updateDurationInDbIfRequired$1"
)
public final class UpdateDurationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticlePreviewViewModel viewModel;
    public final ArticleFeedView view;
    public final int duration;
    public UpdateDurationCoroutine(ArticlePreviewViewModel viewModel, ArticleFeedView view, int duration, Continuation<? super UpdateDurationCoroutine> completion) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.view = view;
        this.duration = duration;
    }
    @Override public Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation<Unit> continuation = (Continuation) new UpdateDurationCoroutine(this.viewModel, this.view, this.duration, (Continuation<? super UpdateDurationCoroutine>) completion);
        return continuation;
    }
    @Override public Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation<? super Unit> continuation = (Continuation<? super Unit>) completion;
        // Each invoke runs on a new instance that shares the captured viewModel, view and duration
        // but not the continuation.
        Object result = ((UpdateDurationCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        return result;
    }


    @Override
    public final Object invokeSuspend(Object value) {
        // The value is the result the coroutine resumes with. It goes to UiUtils.throwOnFailure
        // before any work is done.
        UiUtils.throwOnFailure(value);
        // The database write comes first, so isPlaying becomes true only after updateDuration
        // returns without throwing.
        this.viewModel.articleDao.updateDuration(this.view.link, this.duration);
        this.viewModel.isPlaying = true;
        return Unit.INSTANCE;
    }
}
