package app.di;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dradedex.mrga.feature.main.FeedMediaService;
import com.dradedex.mrga.feature.main.PlayableMediaType;

import hg.u_2;

import i6.t_2;

import j$.time.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.LockSupport;

import k6.a0_2;
import k6.d0_2;

import app.blockfilter.FeedItemDao;

import qg.b1_2;
import qg.c0_2;
import qg.e0_2;
import qg.l1_2;
import qg.p0_2;
import qg.s0_2;
import qg.x_2;
import qg.y1_2;

import entity.SavedArticle;

import app.callbacks.b0_2;
import app.callbacks.g1_2;
import app.callbacks.i1_2;
import app.callbacks.j0_2;
import app.callbacks.k0_2;
import app.callbacks.q0_2;
import app.callbacks.t0_2;
import app.callbacks.u0_2;
import app.callbacks.v0_2;
import app.callbacks.w0_2;
import app.callbacks.z0_2;

import u5.g0_2;

public final class MediaPlayerFactory {
    public final FeedItemDao savedArticleDao;
    public final Context context;
    public final j6.c_2.c_3 cacheDataSourceFactory;
    public final u4.d_2 audioAttributes = new u4.d_2(1, 0, 1, 1, null);

    public MediaPlayerFactory(Context context, j6.c_2.c_3 cacheDataSourceFactory, FeedItemDao savedArticleDao) {
        k3.f_2.e(cacheDataSourceFactory, "cacheDataSourceFactory");
        k3.f_2.e(savedArticleDao, "savedArticleDao");
        this.context = context;
        this.cacheDataSourceFactory = cacheDataSourceFactory;
        this.savedArticleDao = savedArticleDao;
    }

    public final g1_2 createPlayer(final String parentArticleLink, String mediaUrl, final long startPositionMs, PlayableMediaType origin) {
        k3.f_2.e(parentArticleLink, "parentArticleLink");
        k3.f_2.e(mediaUrl, "mediaUrl");
        k3.f_2.e(origin, "origin");
        u_2<String> mediaUrlRef = new u_2<>();
        mediaUrlRef.j = mediaUrl;
        if (origin == PlayableMediaType.FEED) {
            // Runs the saved-article lookup on the IO dispatcher and blocks the calling thread until it completes
            c0_2 ioDispatcher = p0_2.b;
            yf.f_2 coroutineContext = ioDispatcher;
            SavedMediaUrlLookup lookup = new SavedMediaUrlLookup(mediaUrlRef, parentArticleLink, null);
            Thread thread = Thread.currentThread();
            yf.e_2.a_2 interceptorKey = yf.e_2.a_2.j;
            yf.e_2 interceptor = ioDispatcher.get(interceptorKey);
            s0_2 eventLoop;
            c0_2 defaultDispatcher;
            if (interceptor == null) {
                eventLoop = y1_2.a();
                coroutineContext = coroutineContext.plus(eventLoop);
                defaultDispatcher = p0_2.a;
                if (coroutineContext != defaultDispatcher && coroutineContext.get(interceptorKey) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
            } else {
                eventLoop = y1_2.b.get();
                defaultDispatcher = p0_2.a;
                if (coroutineContext != defaultDispatcher && ioDispatcher.get(interceptorKey) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
            }
            qg.e_2 blockingCoroutine = new qg.e_2<>(coroutineContext, thread, eventLoop);
            blockingCoroutine.o0(1, blockingCoroutine, lookup);
            s0_2 startLoop = blockingCoroutine.m;
            if (startLoop != null) {
                startLoop.s0(false);
            }
            try {
                while (true) {
                    if (Thread.interrupted()) {
                        InterruptedException interrupted = new InterruptedException();
                        blockingCoroutine.y(interrupted);
                        throw sneakyThrow(interrupted);
                    }
                    s0_2 loop = blockingCoroutine.m;
                    long parkNanos = loop == null ? Long.MAX_VALUE : loop.u0();
                    if (!(blockingCoroutine.O() instanceof b1_2)) {
                        break;
                    }
                    LockSupport.parkNanos(blockingCoroutine, parkNanos);
                }
            } finally {
                s0_2 endLoop = blockingCoroutine.m;
                if (endLoop != null) {
                    endLoop.p0(false);
                }
            }
            Object state = l1_2.a(blockingCoroutine.O());
            x_2 failure;
            if (state instanceof x_2) {
                failure = (x_2) state;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw sneakyThrow(failure.a);
            }
        }
        Context context = this.context;
        g1_2.b_2 builder = new g1_2.b_2(context);
        k6.a_2.d(!builder.t);
        builder.k = true;
        long millis = Duration.ofSeconds(10L).toMillis();
        k6.a_2.a(millis > 0);
        k6.a_2.d(!builder.t);
        builder.p = millis;
        long millis2 = Duration.ofSeconds(10L).toMillis();
        k6.a_2.a(millis2 > 0);
        k6.a_2.d(!builder.t);
        builder.o = millis2;
        k6.a_2.d(!builder.t);
        builder.t = true;
        g1_2 player = new g1_2(builder);
        j6.c_2.c_3 dataSourceFactory = this.cacheDataSourceFactory;
        a5.g_2 extractorsFactory = new a5.g_2();
        s4.x_2 extractorsFactoryAdapter = new s4.x_2(extractorsFactory);
        y4.c_2 drmSessionManagerProvider = new y4.c_2();
        t_2 loadErrorHandlingPolicy = new t_2();
        String resolvedMediaUrl = (String) mediaUrlRef.j;
        j0_2.c_2 mediaItemBuilder = new j0_2.c_2();
        mediaItemBuilder.b = resolvedMediaUrl != null ? Uri.parse(resolvedMediaUrl) : null;
        j0_2 mediaItem = mediaItemBuilder.a();
        Objects.requireNonNull(mediaItem.b);
        Object tag = mediaItem.b.h;
        Objects.requireNonNull(mediaItem.b);
        j0_2.e_2 drmConfiguration = mediaItem.b.c;
        y4.j_2 drmSessionManager;
        if (drmConfiguration != null && d0_2.a >= 18) {
            synchronized (drmSessionManagerProvider.a) {
                if (!d0_2.a(drmConfiguration, drmSessionManagerProvider.b)) {
                    drmSessionManagerProvider.b = drmConfiguration;
                    drmSessionManagerProvider.c = drmSessionManagerProvider.a(drmConfiguration);
                }
                drmSessionManager = drmSessionManagerProvider.c;
                Objects.requireNonNull(drmSessionManager);
            }
        } else {
            drmSessionManager = y4.j_2.a;
        }
        u5.x_2 mediaSource = new u5.x_2(mediaItem, dataSourceFactory, extractorsFactoryAdapter, drmSessionManager, loadErrorHandlingPolicy, 1048576, null);
        player.l0();
        b0_2 playerImpl = player.d;
        Objects.requireNonNull(playerImpl);
        List<u5.p_2> mediaSources = Collections.singletonList(mediaSource);
        playerImpl.e0();
        playerImpl.S();
        playerImpl.v++;
        if (!playerImpl.l.isEmpty()) {
            playerImpl.k0(0, playerImpl.l.size());
        }
        ArrayList mediaSourceHolders = new ArrayList();
        for (int i = 0; i < mediaSources.size(); i++) {
            q0_2.c_2 holder = new q0_2.c_2(mediaSources.get(i), playerImpl.m);
            mediaSourceHolders.add(holder);
            playerImpl.l.add(i + 0, new b0_2.a_2(holder.b, holder.a.n));
        }
        playerImpl.z = playerImpl.z.d(0, mediaSourceHolders.size());
        z0_2 timeline = new z0_2(playerImpl.l, playerImpl.z);
        if (timeline.q() || -1 < timeline.e) {
            int windowIndex = timeline.a(playerImpl.u);
            t0_2 playbackInfo = playerImpl.i0(playerImpl.C, timeline, playerImpl.f0(timeline, windowIndex, -9223372036854775807L));
            int playbackState = playbackInfo.e;
            if (windowIndex != -1 && playbackState != 1) {
                playbackState = (timeline.q() || windowIndex >= timeline.e) ? 4 : 2;
            }
            t0_2 newPlaybackInfo = playbackInfo.g(playbackState);
            ((a0_2.b_2) ((a0_2) playerImpl.h.p).c(17, new s4.d0_2.a_2(mediaSourceHolders, playerImpl.z, windowIndex, s4.h_2.b(-9223372036854775807L), null))).b();
            playerImpl.o0(newPlaybackInfo, 0, 1, false, !playerImpl.C.b.a.equals(newPlaybackInfo.b.a) && !playerImpl.C.a.q(), 4, playerImpl.d0(newPlaybackInfo), -1);
            player.e();
            player.o(player.L(), startPositionMs);
            u4.d_2 attributes = this.audioAttributes;
            player.l0();
            if (!d0_2.a(player.y, attributes)) {
                player.y = attributes;
                player.h0(1, 3, attributes);
                player.n.c(d0_2.s(attributes.c));
                player.l.N(attributes);
                for (u4.f_2 audioListener : player.h) {
                    audioListener.N(attributes);
                }
            }
            player.m.c(attributes);
            boolean playWhenReady = player.r();
            int focusState = player.m.e(playWhenReady, player.d());
            player.k0(playWhenReady, focusState, g1_2.f0(playWhenReady, focusState));
            player.R(new PlaybackStartListener());
            return player;
        }
        throw new s4.h0_2(timeline, -1, -9223372036854775807L);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @ag.e_2(c = "com.dradedex.mrga.SimpleExoPlayerFactory$get$1", f = "ExoPlayerFactory.kt", l = {}, m = "invokeSuspend")
    private final class SavedMediaUrlLookup extends ag.i_2 implements gg.p_2 {
        private final u_2<String> mediaUrlRef;
        private final String parentArticleLink;

        SavedMediaUrlLookup(u_2<String> mediaUrlRef, String parentArticleLink, yf.d_2<? super SavedMediaUrlLookup> continuation) {
            super(2, (yf.d_2) continuation);
            this.mediaUrlRef = mediaUrlRef;
            this.parentArticleLink = parentArticleLink;
        }

        @Override
        public final yf.d_2<wf.p_2> a(Object value, yf.d_2<?> continuation) {
            return (yf.d_2<wf.p_2>) (yf.d_2) new SavedMediaUrlLookup(mediaUrlRef, parentArticleLink, (yf.d_2) continuation);
        }

        @Override
        public Object k(Object scope, Object completion) {
            e0_2 coroutineScope = (e0_2) scope;
            yf.d_2 continuation = (yf.d_2) completion;
            return new SavedMediaUrlLookup(mediaUrlRef, parentArticleLink, continuation).t(wf.p_2.a);
        }

        @Override
        public final Object t(Object result) {
            hd.a_2.r(result);
            SavedArticle savedArticle = (SavedArticle) xf.k_2.H(savedArticleDao.getByLink(parentArticleLink));
            if ((savedArticle == null ? null : savedArticle.mediaUrl) != null) {
                mediaUrlRef.j = savedArticle.mediaUrl;
            }
            return wf.p_2.a;
        }
    }

    private final class PlaybackStartListener implements v0_2.c_2 {

        public boolean hasStarted;

        @Override
        public void A(boolean value) {
            w0_2.c(this, value);
        }

        @Override
        public void D(v0_2.f_2 oldPosition, v0_2.f_2 newPosition, int reason) {
            w0_2.p(this, oldPosition, newPosition, reason);
        }

        @Override
        public void J(int value) {
            w0_2.j(this, value);
        }

        @Override
        public void K(boolean value, int state) {
            w0_2.h(this, value, state);
        }

        @Override
        public void M(v0_2 eventPlayer, v0_2.d_2 events) {
            w0_2.b(this, eventPlayer, events);
        }

        @Override
        public void S(boolean value) {
            w0_2.s(this, value);
        }

        @Override
        public void U(v0_2.b_2 commands) {
            w0_2.a(this, commands);
        }

        @Override
        public void W(s4.s0_2 error) {
            w0_2.l(this, error);
        }

        @Override
        public void Z(u0_2 parameters) {
            w0_2.i(this, parameters);
        }

        @Override
        public void b() {
            w0_2.r(this);
        }

        @Override
        public void e(int value) {
            w0_2.k(this, value);
        }

        @Override
        public void f(boolean playWhenReady, int playbackState) {
            if (playWhenReady && playbackState == 3 && !this.hasStarted) {
                Context context = MediaPlayerFactory.this.context;
                b0.a_2.d(context, new Intent(context, FeedMediaService.class));
                this.hasStarted = true;
            }
        }

        @Override
        public void g(boolean value) {
            w0_2.e(this, value);
        }

        @Override
        public void h(int value) {
            w0_2.q(this, value);
        }

        @Override
        public void i(int value) {
            w0_2.o(this, value);
        }

        @Override
        public void k(s4.s0_2 error) {
            w0_2.m(this, error);
        }

        @Override
        public void k0(boolean value) {
            w0_2.d(this, value);
        }

        @Override
        public void m(j0_2 item, int reason) {
            w0_2.f(this, item, reason);
        }

        @Override
        public void s(List entries) {
            w0_2.t(this, entries);
        }

        @Override
        public void v(k0_2 metadata) {
            w0_2.g(this, metadata);
        }

        @Override
        public void x(g0_2 trackGroups, g6.k_2 selections) {
            w0_2.v(this, trackGroups, selections);
        }

        @Override
        public void y(i1_2 timeline, int reason) {
            w0_2.u(this, timeline, reason);
        }
    }
}
