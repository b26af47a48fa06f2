/*
 * Click handler on the article preview that either plays an article's audio or opens its comments
 * link, chosen by the type given at construction. The playback path builds a player through the
 * view model's factory only when the controls have none, publishes it to PlaybackStore as a
 * PlayMediaEvent, stores it on the view model and starts it. When a player already exists, it is
 * simply resumed.
 */
package app.preview;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.main.PlayableMedia;
import com.dradedex.mrga.feature.main.PlayableMediaSource;
import com.dradedex.mrga.feature.main.PlayableMediaType;
import com.dradedex.mrga.feature.preview.ArticlePreviewViewModel;

import app.di.ActivityFragmentFactory;
import app.di.MediaPlayerFactory;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import links.LinkManagerFactory;

import app.playback.PlaybackStore;

import app.ui.PlayMediaEvent;

public final class ArticlePlayClickListener implements View.OnClickListener {
    // 0 starts or resumes audio playback, any other value opens the comments
    public final int type;
    public final ArticlePreviewFragment fragment;
    /**
     * Captured when the listener is created, so later changes to the view model's current article
     * do not change what this listener plays or opens.
     */
    public final ArticleFeedView article;

    public ArticlePlayClickListener(ArticlePreviewFragment fragment, ArticleFeedView article, int type) {
        this.type = type;
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    ArticleFeedView article = this.article;
                    // No player on the controls yet means one must be built for this article;
                    // otherwise the existing player is resumed in the else branch.
                    if (fragment.getBinding().playerControls.getPlayer() == null) {
                        ArticlePreviewViewModel model = fragment.getViewModel();
                        String audioUrl = article.audioUrl;
                        // ArticleFeedObserver attaches this listener only when audioUrl is
                        // non-null, but this branch still throws IllegalArgumentException if it is
                        // null.
                        if (audioUrl == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        PlayableMedia media = new PlayableMedia(article.link, audioUrl, PlayableMediaType.FEED,
                                article.title, article.feedName, PlayableMediaSource.AUDIO, article.getPreviewImage());
                        MediaPlayerFactory playerFactory = model.playerFactory;
                        String link = media.link;
                        String url = media.url;
                        Player currentPlayer = model.player;
                        Long currentPosition;
                        if (currentPlayer == null) {
                            currentPosition = null;
                        } else {
                            currentPosition = currentPlayer.getCurrentPosition();
                        }
                        // The start position is the view model's existing player position when
                        // there is one. Otherwise it is the article's saved playedMediaPosition
                        // clamped at zero: -1 gives 0 and 4200 gives 4200.
                        long position;
                        if (currentPosition == null) {
                            int playedPosition = article.playedMediaPosition;
                            position = playedPosition < 0 ? 0 : playedPosition;
                        } else {
                            position = currentPosition;
                        }
                        SimpleExoPlayer player = playerFactory.createPlayer(link, url, position, media.type);
                        // The new player stays paused while its PlayMediaEvent is published and it
                        // is stored on the view model; playback is requested only after both
                        // steps.
                        player.setPlayWhenReady(false);
                        PlayMediaEvent event = new PlayMediaEvent(player, media);
                        PlaybackStore.subject.onNext(event);
                        model.player = player;
                        player.setPlayWhenReady(true);
                    } else {
                        Player player = fragment.getBinding().playerControls.getPlayer();
                        if (player != null) {
                            player.setPlayWhenReady(true);
                        }
                    }
                    return;
                }
            default:
                {
                    // Launches commentsUrl through the link fragment's intent with an empty title.
                    // ArticleFeedObserver attaches this branch only when commentsUrl is non-null
                    // and non-blank.
                    ArticlePreviewFragment fragment = this.fragment;
                    ArticleFeedView article = this.article;
                    LinkManagerFactory linkManagerFactory = fragment.getLinkManagerFactory();
                    FragmentActivity activity = fragment.requireActivity();
                    String commentsUrl = article.commentsUrl;
                    fragment.launch(((ActivityFragmentFactory) linkManagerFactory).createFragment(activity, commentsUrl)
                            .createIntent(""));
                    return;
                }
        }
    }
}
