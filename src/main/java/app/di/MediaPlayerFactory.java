/*
 * Builds ExoPlayer instances that stream one media URL through a caching data source. For
 * feed-origin media, the URL is first swapped for the media URL stored on the saved article
 * matched by the parent article link, read from the DAO in a coroutine on the IO dispatcher while
 * the caller blocks. Each player then gets 10-second seek steps, is prepared and positioned at the
 * requested start, receives the shared audio attributes, and gets a listener that starts the feed
 * media service the first time playback is wanted and its state reaches 3.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dradedex.mrga.feature.main.FeedMediaService;
import com.dradedex.mrga.feature.main.PlayableMediaSource;
import com.dradedex.mrga.feature.main.PlayableMediaType;



import java.time.Duration;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;



import app.blockfilter.FeedItemDao;


import entity.SavedArticle;



public final class MediaPlayerFactory {
    public final FeedItemDao savedArticleDao;
    public final Context context;
    public final CacheDataSource.Factory cacheDataSourceFactory;
    /**
     * Built once per factory and shared by every player; passing true to setAudioAttributes makes
     * the player handle audio focus with these attributes.
     */
    public final AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(1).setUsage(1).build();

    public MediaPlayerFactory(Context context, CacheDataSource.Factory cacheDataSourceFactory, FeedItemDao savedArticleDao) {
        Intrinsics.checkNotNullParameter(cacheDataSourceFactory, "cacheDataSourceFactory");
        Intrinsics.checkNotNullParameter(savedArticleDao, "savedArticleDao");
        this.context = context;
        this.cacheDataSourceFactory = cacheDataSourceFactory;
        this.savedArticleDao = savedArticleDao;
    }

    /** A player for a media opened from its article (the preview, the saved reader): it starts at the beginning. */
    public final SimpleExoPlayer create(String parentArticleLink, String mediaUrl, PlayableMediaSource source, PlayableMediaType origin) {
        return createPlayer(parentArticleLink, mediaUrl, 0L, origin);
    }

    /**
     * Returns an already prepared player that the caller starts and releases. The URL sits in a
     * Ref so the lookup coroutine can overwrite it; any origin other than FEED keeps the given URL
     * unchanged.
     */
    public final SimpleExoPlayer createPlayer(final String parentArticleLink, String mediaUrl, final long startPositionMs, PlayableMediaType origin) {
        Intrinsics.checkNotNullParameter(parentArticleLink, "parentArticleLink");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Ref.ObjectRef<String> mediaUrlRef = new Ref.ObjectRef<>();
        mediaUrlRef.element = mediaUrl;
        if (origin == PlayableMediaType.FEED) {
            // Runs the saved-article lookup on the IO dispatcher and blocks the calling thread until it completes
            try {
                BuildersKt.runBlocking(Dispatchers.getIO(), new SavedMediaUrlLookup(mediaUrlRef, parentArticleLink, null));
            } catch (InterruptedException interrupted) {
                // sneakyThrow never returns; it rethrows the InterruptedException unchecked, and
                // the throw keyword here only lets the compiler see that this branch ends.
                throw sneakyThrow(interrupted);
            }
        }
        Context context = this.context;
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context)
                .setHandleAudioBecomingNoisy(true)
                .setSeekForwardIncrementMs(Duration.ofSeconds(10L).toMillis())
                .setSeekBackIncrementMs(Duration.ofSeconds(10L).toMillis())
                .build();
        String resolvedMediaUrl = (String) mediaUrlRef.element;
        // Media is read through the cache factory, so bytes already cached are served from the
        // cache, and the default extractors pick the container format from the stream itself.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(this.cacheDataSourceFactory, new DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(resolvedMediaUrl != null ? Uri.parse(resolvedMediaUrl) : Uri.EMPTY));
        player.setMediaSource(mediaSource);
        player.prepare();
        // The player holds a single source, so this moves to startPositionMs within it; create
        // always passes 0.
        player.seekTo(player.getCurrentWindowIndex(), startPositionMs);
        player.setAudioAttributes(this.audioAttributes, true);
        // A new listener per player, so its once-only flag tracks that player alone.
        player.addListener(new PlaybackStartListener());
        return player;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @DebugMetadata(c = "com.dradedex.mrga.SimpleExoPlayerFactory$get$1", f = "ExoPlayerFactory.kt", l = {}, m = "invokeSuspend")
    private final class SavedMediaUrlLookup extends SuspendLambda implements Function2<Object, Object, Object> {
        // Written on the IO thread and read by createPlayer only after runBlocking has returned.
        private final Ref.ObjectRef<String> mediaUrlRef;
        private final String parentArticleLink;

        SavedMediaUrlLookup(Ref.ObjectRef<String> mediaUrlRef, String parentArticleLink, Continuation<? super SavedMediaUrlLookup> continuation) {
            super(2, (Continuation) continuation);
            this.mediaUrlRef = mediaUrlRef;
            this.parentArticleLink = parentArticleLink;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Each start of the coroutine gets a fresh instance carrying the same Ref and link.
            return (Continuation<Unit>) (Continuation) new SavedMediaUrlLookup(mediaUrlRef, parentArticleLink, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            Continuation continuation = (Continuation) completion;
            return new SavedMediaUrlLookup(mediaUrlRef, parentArticleLink, continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Only the first row for the link counts, and an empty result leaves the URL alone.
            // Example: feed URL a with a saved article whose mediaUrl is b plays b; if that
            // mediaUrl is null, a stays.
            SavedArticle savedArticle = (SavedArticle) CollectionsKt.firstOrNull(savedArticleDao.getByLink(parentArticleLink));
            if ((savedArticle == null ? null : savedArticle.mediaUrl) != null) {
                mediaUrlRef.element = savedArticle.mediaUrl;
            }
            return Unit.INSTANCE;
        }
    }

    private final class PlaybackStartListener implements Player.Listener {

        /**
         * Set once the service has been started, so later pause and resume cycles do not start it
         * again.
         */
        public boolean hasStarted;

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playWhenReady && playbackState == 3 && !this.hasStarted) {
                Context context = MediaPlayerFactory.this.context;
                ContextCompat.startForegroundService(context, new Intent(context, FeedMediaService.class));
                this.hasStarted = true;
            }
        }
    }
}
