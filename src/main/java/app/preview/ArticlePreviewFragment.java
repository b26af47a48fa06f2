package app.preview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.main.PlayableMedia;
import com.dradedex.mrga.feature.main.PlayableMediaSource;
import com.dradedex.mrga.feature.main.PlayableMediaType;
import com.dradedex.mrga.feature.preview.ArticlePreviewViewModel;
import com.dradedex.mrga.feature.reader.ReaderActivity;
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity;
import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.plenary.R;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import app.assistant.ConsumerDispatcher;
import app.binding.ArticlePreviewBinding;
import app.playback.PlaybackStore;
import app.ui.PlayMediaEvent;
import functions.PlaybackFunctions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import feature.view.widgets.UiUtils;
import links.LinkManagerFactory;

/**
 * One article of the swipeable preview: its cover, feed, title, author, date, labels and text (plain,
 * or rendered in a web view in the advanced view with the reader settings applied), a player for its audio,
 * and the bottom bar's actions: favourite, share, open in the browser, reader mode.
 */
public class ArticlePreviewFragment extends BaseHiltFragment {

    /** The flag the merged lambdas of this screen carry (no meaning of its own). */
    public static final int INITIAL_FLAG = 0;
    /** The page the preview opens at when none is given. */
    public static final int INITIAL_PAGE = 0;

    public static final String ARG_LINK = "link";
    public static final String KEY_ADVANCED_VIEW = "preview_advanced_view";

    public SharedPreferences preferences;
    public RxSharedPreferences rxPreferences;
    public LinkManagerFactory linkManagerFactory;

    public ArticlePreviewBinding binding;
    private ArticlePreviewViewModel viewModel;

    public static ArticlePreviewFragment newInstance(String link) {
        ArticlePreviewFragment fragment = new ArticlePreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LINK, link);
        fragment.setArguments(args);
        return fragment;
    }

    public ArticlePreviewBinding getBinding() {
        return binding;
    }

    public ArticlePreviewViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ArticlePreviewViewModel.class);
        }
        return viewModel;
    }

    public SharedPreferences getPrefs() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        }
        return preferences;
    }

    public RxSharedPreferences getRxPreferences() {
        if (rxPreferences == null) {
            rxPreferences = RxSharedPreferences.create(getPrefs());
        }
        return rxPreferences;
    }

    public LinkManagerFactory getLinkManagerFactory() {
        return linkManagerFactory;
    }

    /** The activity the page runs in (the name its merged lambdas call). */
    public androidx.fragment.app.FragmentActivity y0() {
        return requireActivity();
    }

    /** The context the page runs in (the name its merged lambdas call). */
    public android.content.Context A0() {
        return requireContext();
    }

    /** Starts a screen from the page (the name the preview's observers call). */
    public void launch(Intent intent) {
        startActivity(intent);
    }

    /** Starts a screen from the page (the name its merged lambdas call). */
    public void M0(Intent intent) {
        startActivity(intent);
    }

    public String getLink() {
        return requireArguments().getString(ARG_LINK);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ArticlePreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.bottomAppBar.replaceMenu(R.menu.menu_article_preview);
        binding.bottomAppBar.setOnMenuItemClickListener(this::onMenuItemClick);
        binding.tvFeedName.setOnClickListener(v -> openSingleFeed());
        binding.ivFeedIcon.setOnClickListener(v -> openSingleFeed());
        binding.btnOpenExternal.setOnClickListener(v -> openInBrowser(false));
        binding.tvLink.setOnClickListener(v -> openInBrowser(true));
        binding.fab.setOnClickListener(v -> openReaderMode());

        ArticlePreviewViewModel model = getViewModel();
        getDisposables().add(model.isError.observeOn(AndroidSchedulers.mainThread()).subscribe(error -> {
            if (error) {
                binding.progressBar.setVisibility(View.GONE);
                binding.tvPreview.setText(R.string.reader_error);
                binding.content.setVisibility(View.VISIBLE);
            }
        }));
        getDisposables().add(model.articleFeedView.observeOn(AndroidSchedulers.mainThread()).subscribe(this::bindArticle));
        if (model.getCurrentArticle() == null) {
            model.loadArticle(getLink());
        }
    }

    private void bindArticle(ArticleFeedView article) {
        binding.progressBar.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
        binding.bottomAppBar.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(article.title);
        binding.tvFeedName.setText(article.feedName);
        binding.tvAuthor.setText(article.author);
        binding.tvAuthor.setVisibility(article.author == null ? View.GONE : View.VISIBLE);
        binding.tvDate.setText(article.publishDate == null ? null
                : android.text.format.DateUtils.getRelativeTimeSpanString(article.publishDate.getTime()));
        binding.tvLink.setText(article.domain);
        binding.tvComments.setText(article.commentsCount);
        binding.tvComments.setVisibility(article.commentsUrl == null ? View.GONE : View.VISIBLE);
        binding.tvComments.setOnClickListener(new ArticlePlayClickListener(this, article, 1));
        binding.ivCover.setVisibility(article.getPreviewImage() == null ? View.GONE : View.VISIBLE);
        updateFavoriteMenuItem(article.favorite);
        updatePlayButton(article);
        updateOpenExternalButton(article);
        bindPreview(article, isAdvancedView());
    }

    /** Shows the article's text: rendered in the web view in the advanced view, else as plain styled text. */
    public void bindPreview(ArticleFeedView article, boolean advanced) {
        String html = getViewModel().getArticleContent(article);
        if (advanced) {
            binding.tvPreview.setVisibility(View.GONE);
            binding.webPreview.setVisibility(View.VISIBLE);
            refreshWebviewContent();
        } else {
            binding.webPreview.setVisibility(View.GONE);
            binding.tvPreview.setVisibility(View.VISIBLE);
            binding.tvPreview.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /** Renders the article's HTML in the web view with the reader settings (theme, size, alignment, font). */
    public void refreshWebviewContent() {
        ArticleFeedView article = getViewModel().getCurrentArticle();
        if (article == null || binding == null) {
            return;
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new RefreshWebviewContent(this, getViewModel().getArticleContent(article)));
    }

    /** Whether the preview renders articles in the web view ("advanced view"). */
    public boolean isAdvancedView() {
        return getPrefs().getBoolean(KEY_ADVANCED_VIEW, false);
    }

    /** Shows the audio player for articles with audio (podcasts). */
    public void updatePlayButton(ArticleFeedView article) {
        binding.audioContainer.setVisibility(article.audioUrl == null ? View.GONE : View.VISIBLE);
        if (article.audioUrl != null) {
            binding.playerControls.setOnClickListener(new ArticlePlayClickListener(this, article, 0));
            // the controls' own play button ignores taps while no player is attached
            binding.playerControls.findViewById(R.id.exo_play).setOnClickListener(new ArticlePlayClickListener(this, article, 0));
            // the published player comes to the controls when it plays this article, so that play taps it again
            getDisposables().add(PlaybackStore.observe().map(PlaybackFunctions.SELECTOR).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConsumerDispatcher(article, this), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));
        }
    }

    /** Offers the browser for articles that link to a full page. */
    public void updateOpenExternalButton(ArticleFeedView article) {
        binding.btnOpenExternal.setVisibility(article.hasLink ? View.VISIBLE : View.GONE);
    }

    public void updateFavoriteMenuItem(boolean isFavorite) {
        MenuItem item = binding.bottomAppBar.getMenu().findItem(R.id.action_favorite);
        if (item != null) {
            item.setTitle(isFavorite ? R.string.unfavorite : R.string.favorite);
        }
    }

    public void updateSaveMenuItem(boolean isSaved) {
        binding.fab.setContentDescription(getString(isSaved ? R.string.open_saved_article : R.string.save_article));
    }

    public void updateAdvancedMenuItem(boolean advanced) {
        getPrefs().edit().putBoolean(KEY_ADVANCED_VIEW, advanced).apply();
    }

    /** Opens the article's feed. */
    public void openSingleFeed() {
        ArticleFeedView article = getViewModel().getCurrentArticle();
        if (article != null) {
            startActivity(SingleFeedActivity.createIntent(requireContext(), article.feedId));
        }
    }

    private void openInBrowser(boolean inApp) {
        ArticleFeedView article = getViewModel().getCurrentArticle();
        if (article == null) {
            return;
        }
        if (inApp) {
            startActivity(WebViewActivity.createIntent(requireContext(), article.link));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(article.link)));
        }
    }

    private void openReaderMode() {
        ArticleFeedView article = getViewModel().getCurrentArticle();
        if (article != null) {
            startActivity(ReaderActivity.createIntent(requireContext(), article.link));
        }
    }

    private boolean onMenuItemClick(MenuItem item) {
        ArticleFeedView article = getViewModel().getCurrentArticle();
        if (article == null) {
            return false;
        }
        int id = item.getItemId();
        if (id == R.id.action_favorite) {
            boolean favorite = !article.favorite;
            ArticlePreviewViewModel model = getViewModel();
            getDisposables().add((favorite ? model.articleDao.addFavorite(article.link)
                    : model.articleDao.removeFavorites(java.util.Collections.singletonList(article.link)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> model.loadArticle(article.link), error -> { }));
            return true;
        } else if (id == R.id.action_share) {
            UiUtils.share(requireActivity(), article.title, article.link,
                    article.description != null ? article.description : article.content, article.image);
            return true;
        } else if (id == R.id.action_open_browser) {
            openInBrowser(false);
            return true;
        } else if (id == R.id.action_reader_mode) {
            openReaderMode();
            return true;
        }
        if (id == R.id.action_listen) {
            com.dradedex.mrga.feature.tts.TtsService.start(requireContext(),
                    com.dradedex.mrga.feature.tts.PlayerOrigin.FEED_PREVIEW, article.link);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Shows the audio's length and progress as soon as the attached player has loaded it. An attached player that
     * is not the published one (ConsumerDispatcher case 13 attaches one while another article's media is published)
     * is published once it plays, as play does when none is attached: the media service shows it and stores it.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_READY) {
                updatePlayerDuration();
            }
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            ArticleFeedView article = getViewModel().getCurrentArticle();
            if (events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED) && player.getPlayWhenReady()
                    && PlaybackStore.current().player != player) {
                PlaybackStore.publish(new PlayMediaEvent(player, new PlayableMedia(article.link, article.audioUrl,
                        PlayableMediaType.FEED, article.title, article.feedName, PlayableMediaSource.AUDIO,
                        article.getPreviewImage())));
            }
        }
    };

    /** Applies the podcast playback settings (skipping silences) to the player now attached. */
    public void bindPreferences() {
        if (binding == null) {
            return;
        }
        Player player = binding.playerControlView.getPlayer();
        if (player instanceof ExoPlayer) {
            ((ExoPlayer) player).setSkipSilenceEnabled(getPrefs().getBoolean("podcast_skip_silence", false));
        }
    }

    /** Shows the player's controls with the audio's length and position, kept on screen while it plays. */
    public void updatePlayerDuration() {
        if (binding == null) {
            return;
        }
        PlayerControlView controls = binding.playerControlView;
        binding.audioContainer.setVisibility(controls.getPlayer() == null ? View.GONE : View.VISIBLE);
        controls.setShowTimeoutMs(0);
        controls.show();
    }
}
