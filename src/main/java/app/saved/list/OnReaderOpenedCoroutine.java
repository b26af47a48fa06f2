/*
 * Starts playback of a saved article's audio when the reader opens, unless something is already
 * playing. It builds a PlayableMedia from the article, asks the view model's playerFactory for a
 * player, and publishes both as a PlayMediaEvent to PlaybackStore.
 */
package app.saved.list;

import com.dradedex.mrga.feature.main.PlayableMedia;
import com.dradedex.mrga.feature.main.PlayableMediaSource;
import com.dradedex.mrga.feature.main.PlayableMediaType;
import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;

import app.playback.PlaybackStore;
import app.ui.PlayMediaEvent;
import entity.SavedArticle;
import feature.view.widgets.UiUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel$onReaderOpened$1", f = "SavedArticlesViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: SavedArticlesViewModel.kt */
public final class OnReaderOpenedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SavedArticle readerArgs;
    public final SavedArticlesViewModel viewModel;

    public OnReaderOpenedCoroutine(SavedArticle readerArgs, SavedArticlesViewModel viewModel, Continuation<? super OnReaderOpenedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.readerArgs = readerArgs;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance carrying the same article and view model.
        return (Continuation<Unit>) (Continuation) new OnReaderOpenedCoroutine(this.readerArgs, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((OnReaderOpenedCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiUtils.throwOnFailure(obj);

        // Any current media blocks this, so opening the reader never replaces what is already
        // playing.
        if (PlaybackStore.current() == null) {
            String audioFilePath = this.readerArgs.audioFilePath;
            if (audioFilePath == null) {
                // An article without an audio file is rejected here, and no event is published.
                throw new IllegalArgumentException("audioFilePath == null");
            }
            PlayableMedia media = new PlayableMedia(readerArgs.id, audioFilePath,
                    PlayableMediaType.SAVED, (this.readerArgs.title == null ? "" : this.readerArgs.title), (this.readerArgs.author == null ? this.readerArgs.siteName : this.readerArgs.author), PlayableMediaSource.AUDIO, this.readerArgs.imageUrl);
            // The player is created from the media's own fields, so the id, path, source and type
            // match the event's PlayableMedia.
            PlaybackStore.publish(new PlayMediaEvent(this.viewModel.playerFactory.create(media.id, media.filePath, media.mediaSource, media.mediaType), media));
        }
        return Unit.INSTANCE;
    }
}
