/*
 * Runs as a suspend block when an article preview opens, starting the article's audio only if
 * nothing is playing yet. It reads PlaybackStore.current(), then builds a PlayableMedia from the
 * article, has the view model's playerFactory create a player for it, and posts both as a
 * PlayMediaEvent through PlaybackStore.setPlayMediaEvent. invoke builds a fresh copy bound to the
 * given continuation and runs its body at once.
 */
package app.articles;

import app.playback.PlaybackStore;

import app.ui.PlayMediaEvent;

import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import com.dradedex.mrga.feature.main.PlayableMedia;
import com.dradedex.mrga.feature.main.PlayableMediaSource;
import com.dradedex.mrga.feature.main.PlayableMediaType;

import feature.view.widgets.UiUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dradedex.mrga.feature.feed.articles.ArticlesViewModel$onPreviewOpened$1", f = "ArticlesViewModel.kt", l = {}, m = "invokeSuspend")
public final class PreviewOpenedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleView article;
    public final ArticlesViewModel viewModel;

    public PreviewOpenedCollector(ArticleView articleView, ArticlesViewModel articlesViewModel, Continuation continuation) {
        super(2, continuation);
        this.article = articleView;
        this.viewModel = articlesViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PreviewOpenedCollector(this.article, this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Each call gets its own instance carrying the same article and view model, and the body
        // runs synchronously with Unit as the resumed value.
        PreviewOpenedCollector collector = new PreviewOpenedCollector(this.article, this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiUtils.throwOnFailure(obj);
        PlaybackStore playbackStore = PlaybackStore.instance;
        // When something is already current in the store, the block does nothing, so opening a
        // preview never replaces what is playing.
        if (PlaybackStore.current() == null) {
            String link = this.article.link;
            String audioUrl = this.article.audioUrl;
            if (audioUrl != null) {
                // The article's link identifies the media, and getThumbnail supplies the artwork,
                // falling back from the cover image to the image to the feed icon.
                PlayableMedia playableMedia = new PlayableMedia(link, audioUrl, PlayableMediaType.FEED, this.article.title, this.article.feedName, PlayableMediaSource.AUDIO, this.article.getThumbnail());
                PlayMediaEvent playMediaEvent = new PlayMediaEvent(this.viewModel.playerFactory.create(playableMedia.link, playableMedia.audioUrl, playableMedia.metadata, playableMedia.type), playableMedia);
                PlaybackStore.setPlayMediaEvent(playMediaEvent);
            } else {
                // Reached only when nothing is playing and the article has no audioUrl, so opening
                // such a preview throws IllegalArgumentException.
                throw new IllegalArgumentException("audioUrl == null".toString());
            }
        }
        return Unit.INSTANCE;
    }
}
