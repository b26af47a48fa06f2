/*
 * Applies values from the article preview screen's streams to an ArticlePreviewFragment's views.
 * The int passed at construction picks one branch of accept. Type values 0 through 17 each have a
 * case, and any other value falls to the default. Each branch casts the incoming object to what
 * its stream carries: an ArticleFeedView, Boolean, ReaderTheme, TextScale, TextAlignment,
 * ReaderFont or PlaybackSpeed. Trigger branches ignore the object entirely. Branch 0 fills the
 * whole layout once and wires click listeners and the playback subscription. The theme, scale,
 * alignment and font branches restyle those same views later. Most trigger branches reread the
 * view model's current article and do nothing while it is null.
 */
package app.preview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.youtube.PipVideoActivity;
import com.dradedex.plenary.R;

import app.ui.sheet.BaseActivity;

import appcompat.AppCompatResources;

import app.ui2.DialogDeleteListener;
import app.ui2.NavigationClickListener;

import content.ContextCompat;

import app.di.ActivityFragmentFactory;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import imageoptions.RequestOptions;

import images.ImageUrlParser;

import kotlinlib.NoWhenBranchMatchedException;
import kotlin.Unit;

import links.LinkManagerFactory;

import managetags.ui.ManageTagsClickListener;

import mappers.PlaybackStateFunctions;

import app.playback.PlaybackStore;

import app.assistant.ConsumerDispatcher;

import app.util2.ReaderPrefs;

import app.reader2.ReaderFont;
import app.reader2.ReaderTheme;
import app.reader2.TextAlignment;
import app.reader2.TextScale;

import app.belberia.Dispatcher;

import res.ResourcesCompat;

import rxandroid.AndroidSchedulers;

import rxextensions.Subscriptions;

import rxfunctions.Consumer;

import rxinternal.ErrorHandlers;

import settings.PlaybackSpeed;
import settings.ReadingSettingsDialog;

import text.StringExtensions;

import app.ui.ActivityExtensionsKt;
import app.ui.AvatarColors;
import util.PreferenceUtilsKt;
import app.ui.ViewUtilsKt;

import viewer.ImageViewerBuilder;

import viewerdialog.ImageViewerDialog;

import feature.view.widgets.ImageOverlayView;
import feature.view.widgets.TextShapeDrawable;
import feature.view.widgets.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ArticleFeedObserver implements Consumer<Object> {
    // Selects which of the preview screen's streams this instance reacts to
    public final int type;
    /**
     * Every branch reads and changes views through this fragment's binding, view model and
     * preferences; the observer keeps no state of its own besides these two fields.
     */
    public final ArticlePreviewFragment fragment;

    /**
     * No check is made on type, so a value outside 0 through 17 silently routes every emission to
     * the default branch of accept.
     */
    public ArticleFeedObserver(ArticlePreviewFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Each branch casts o to its own stream's value type, so subscribing an observer to a stream
     * of another type fails with ClassCastException on the first emission. Branches touch views
     * directly, so emissions must arrive on the Android main thread.
     */
    @Override
    public final void accept(Object o) {
        switch (type) {
            // Full bind of a freshly loaded article: the progress bar goes to GONE (8), and the
            // content, bottom bar and external-open button go to VISIBLE (0) before any field is
            // filled.
            case 0:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    ArticleFeedView article = (ArticleFeedView) o;
                    fragment.getBinding().progressBar.setVisibility(8);
                    fragment.getBinding().content.setVisibility(0);
                    fragment.getBinding().bottomAppBar.setVisibility(0);
                    fragment.getBinding().btnOpenExternal.setVisibility(0);
                    // Audio controls are shown and wired only when the article has an audio URL.
                    // Otherwise they keep the visibility the layout gives them. Play goes to
                    // ArticlePlayClickListener type 0, which creates or resumes the player.
                    if (article.audioUrl != null) {
                        ((TextView) fragment.getBinding().playerControls.findViewById(R.id.exo_player_duration))
                                .setText(ViewUtilsKt.formatDuration(article.totalDuration));
                        fragment.getBinding().playerControls.setVisibility(0);
                        fragment.getBinding().audioContainer.setVisibility(0);
                        fragment.getBinding().audioDivider.setVisibility(0);
                        ((ImageButton) fragment.getBinding().playerControls.findViewById(R.id.exo_play))
                                .setOnClickListener(new ArticlePlayClickListener(fragment, article, 0));
                        ((ImageButton) fragment.getBinding().playerControls.findViewById(R.id.exo_pause))
                                .setOnClickListener(new NavigationClickListener(fragment));
                    }
                    // Branch 16 repeats these two button updates for the current article whenever
                    // its stream fires, so both must be safe to call more than once.
                    fragment.updateOpenExternalButton(article);
                    // Without a cover the image view is removed from the layout; with one, Glide
                    // loads the cover URL into ivCover.
                    if (article.coverImage == null) {
                        fragment.getBinding().ivCover.setVisibility(8);
                    } else {
                        fragment.getBinding().ivCover.setVisibility(0);
                        Glide.c(fragment.getContext()).g(fragment).load(article.coverImage)
                                .into(fragment.getBinding().ivCover);
                    }
                    fragment.updatePlayButton(article);
                    fragment.bindPreview(article, fragment.isAdvancedView());
                    fragment.getBinding().tvTitle.setText(article.title);
                    Date publishDate = article.publishDate;
                    // dateShown is only a flag: Unit when the date was written, null when
                    // publishDate is null, which triggers the hide just below.
                    kotlin.Unit dateShown;
                    if (publishDate == null) {
                        dateShown = null;
                    } else {
                        fragment.getBinding().tvDate.setVisibility(0);
                        // The doubled single quote emits a literal apostrophe before the two-digit
                        // year, hh gives a 12-hour clock and aa the AM/PM marker, all in the
                        // device's default locale.
                        fragment.getBinding().tvDate.setText(
                                new SimpleDateFormat("EEE, dd MMM ''yy, hh:mm aa", Locale.getDefault())
                                        .format(publishDate));
                        dateShown = Unit.INSTANCE;
                    }
                    if (dateShown == null) {
                        fragment.getBinding().tvDate.setVisibility(8);
                    }
                    String commentsCount = article.commentsCount;
                    // The comments line is hidden only when both count and URL are null or blank,
                    // and break comments then skips the rest of the block. Example: count "12"
                    // with no URL shows the comments_count text but is neither coloured nor
                    // clickable. A blank count with a URL shows the plain comments label, which
                    // opens the URL on tap.
                    comments: {
                        if (commentsCount == null || StringExtensions.isBlank(commentsCount)) {
                            String commentsUrl = article.commentsUrl;
                            if (commentsUrl == null || StringExtensions.isBlank(commentsUrl)) {
                                fragment.getBinding().tvComments.setVisibility(8);
                                break comments;
                            }
                        }
                        fragment.getBinding().tvComments.setVisibility(0);
                        String count = article.commentsCount;
                        TextView commentsView;
                        String commentsText;
                        if (count != null && !StringExtensions.isBlank(count)) {
                            commentsView = fragment.getBinding().tvComments;
                            commentsText = fragment.getString(R.string.comments_count, article.commentsCount);
                        } else {
                            commentsView = fragment.getBinding().tvComments;
                            commentsText = fragment.getString(R.string.comments);
                        }
                        commentsView.setText(commentsText);
                        String commentsUrl = article.commentsUrl;
                        // Only a non-blank URL makes the label light_blue and attaches
                        // ArticlePlayClickListener type 1, which launches commentsUrl.
                        if (commentsUrl != null && !StringExtensions.isBlank(commentsUrl)) {
                            fragment.getBinding().tvComments.setTextColor(
                                    ContextCompat.getColor(fragment.requireContext(), R.color.light_blue));
                            fragment.getBinding().tvComments.setOnClickListener(
                                    new ArticlePlayClickListener(fragment, article, 1));
                        }
                    }
                    // hasLink decides both whether the link text shows and which of the two button
                    // calls runs. Branch 2 applies the same hasLink test when leaving fullscreen.
                    if (article.hasLink) {
                        fragment.getBinding().tvLink.setText(article.link);
                        fragment.getBinding().tvLink.setVisibility(0);
                        fragment.getBinding().btnOpenExternal.p();
                    } else {
                        fragment.getBinding().tvLink.setVisibility(8);
                        fragment.getBinding().btnOpenExternal.i();
                    }
                    String author = article.author;
                    // A null or blank author hides the author row entirely.
                    boolean authorBlank = author == null || StringExtensions.isBlank(author);
                    TextView authorView = fragment.getBinding().tvAuthor;
                    if (!authorBlank) {
                        authorView.setVisibility(0);
                        fragment.getBinding().tvAuthor.setText(article.author);
                        String authorLink = article.authorLink;
                        // Any non-null authorLink, even a blank one, makes the author light_blue
                        // and clickable. Branch 12 keeps that colour by skipping the author
                        // recolour whenever authorLink is set.
                        if (authorLink != null) {
                            fragment.getBinding().tvAuthor.setTextColor(
                                    ContextCompat.getColor(fragment.requireContext(), R.color.light_blue));
                            fragment.getBinding().tvAuthor.setOnClickListener(
                                    new DialogDeleteListener(fragment, authorLink, article));
                        }
                    } else {
                        authorView.setVisibility(8);
                    }
                    // Chip colours come from the reader theme current at bind time; branch 12
                    // recolours these same chips when the theme changes afterwards.
                    ReaderTheme selectedTheme = ReaderPrefs.resolveReaderTheme(fragment.getRxPreferences(),
                            fragment.requireActivity());
                    ColorStateList chipBackground = ColorStateList.valueOf(
                            selectedTheme.getSurfaceColor(fragment.getPrefs(), fragment.requireContext()));
                    int textColor = selectedTheme.getTextColor(fragment.requireContext());
                    Iterable<String> categories = article.categories;
                    if (categories != null) {
                        // One Chip per category is appended to cgLabels. Branch 12 casts every
                        // child of cgLabels to Chip, so only chips may be added to that group.
                        for (String category : categories) {
                            ViewGroup labels = fragment.getBinding().cgLabels;
                            Chip chip = new Chip(fragment.requireContext(), null);
                            chip.setText(category);
                            chip.setChipBackgroundColor(chipBackground);
                            chip.setTextColor(textColor);
                            chip.setEnsureMinTouchTargetSize(false);
                            labels.addView(chip);
                        }
                    }
                    fragment.getBinding().tvFeedName.setText(article.feedName);
                    // The fallback avatar is an oval showing the feed name's initials, coloured
                    // from article.id. The same drawable is passed to two of the request's options
                    // before the icon at iconUrl is loaded into ivFeedIcon.
                    TextShapeDrawable.ShapeBuilder shapeBuilder = TextShapeDrawable.newBuilder(fragment.requireContext());
                    String initials = ViewUtilsKt.getInitials(article.feedName);
                    int avatarColor = AvatarColors.colorFor(article.id);
                    TextShapeDrawable placeholder = ((TextShapeDrawable.Builder) shapeBuilder).buildOval(initials, avatarColor);
                    ((RequestBuilder) ((RequestBuilder) Glide.c(fragment.getContext()).g(fragment).load(article.iconUrl)
                            .F_2(RequestOptions.E()).s(placeholder)).j(placeholder)).into(fragment.getBinding().ivFeedIcon);
                    // The host activity is cast to BaseActivity here, so hosting this fragment in
                    // any other activity throws ClassCastException during the bind.
                    ActivityExtensionsKt.finishIfInvalidKeyStore((BaseActivity) fragment.requireActivity());
                    // Playback state is observed only for audio articles, and the subscription is
                    // added to fragment.disposables. Emissions are switched to the main thread
                    // before reaching ConsumerDispatcher, and errors go to ErrorHandlers.ON_ERROR.
                    if (article.audioUrl != null) {
                        Subscriptions.add(fragment.disposables,
                                PlaybackStore.observePlaybackState().m(PlaybackStateFunctions.SELECTOR)
                                        .t(AndroidSchedulers.mainThread())
                                        .subscribe(new ConsumerDispatcher(article, fragment), ErrorHandlers.ON_ERROR,
                                                ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER));
                    }
                    return;
                }
            // Trigger only: the emitted value is ignored, and every emission builds and shows a
            // new reading-settings dialog.
            case 1:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    new ReadingSettingsDialog(fragment.requireContext(), fragment.getPrefs()).show();
                    return;
                }
            case 2:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    Boolean fullscreen = (Boolean) o;
                    // Unboxing a null Boolean here throws NullPointerException; the stream must
                    // emit true or false.
                    if (fullscreen) {
                        fragment.getBinding().btnOpenExternal.i();
                        fragment.getBinding().bottomAppBar.I();
                        UiUtils.enterFullscreen(fragment.requireActivity(), fragment.getPrefs(), false);
                    } else {
                        // Leaving fullscreen restores the external-open button only when the
                        // current article has a link, matching branch 0. With no article loaded
                        // the button stays as it was.
                        ArticleFeedView article = fragment.getViewModel().getCurrentArticle();
                        fragment.getBinding().bottomAppBar.J();
                        if (article != null && article.hasLink) {
                            fragment.getBinding().btnOpenExternal.p();
                        }
                        UiUtils.exitFullscreen(fragment.requireActivity(), fragment.getPrefs());
                    }
                    return;
                }
            case 3:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    Boolean advanced = (Boolean) o;
                    View tvPreview = fragment.getBinding().tvPreview;
                    // Exactly one of the plain-text preview and the web preview is visible: false
                    // shows tvPreview, true shows webPreview.
                    tvPreview.setVisibility(!advanced.booleanValue() ? 0 : 8);
                    View webPreview = fragment.getBinding().webPreview;
                    webPreview.setVisibility(advanced.booleanValue() ? 0 : 8);
                    ArticleFeedView article = fragment.getViewModel().getCurrentArticle();
                    // The preview is rebound from fragment.isAdvancedView() rather than from the
                    // emitted value, so the two must agree by the time this runs. While no article
                    // is loaded, neither the preview nor the menu item is updated.
                    if (article != null) {
                        fragment.bindPreview(article, fragment.isAdvancedView());
                        fragment.updateAdvancedMenuItem(advanced);
                    }
                    return;
                }
            case 4:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    Boolean isFavorite = (Boolean) o;
                    // Straight pass-through of the favourite flag to the menu item; a null
                    // emission fails in the callee or on unboxing.
                    fragment.updateFavoriteMenuItem(isFavorite);
                    return;
                }
            case 5:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    Boolean isSaved = (Boolean) o;
                    // Same pass-through as branch 4, for the saved state.
                    fragment.updateSaveMenuItem(isSaved);
                    return;
                }
            // Branches 6 and 7 behave identically: each ignores the emitted value and opens the
            // single-feed screen.
            case 6:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    fragment.openSingleFeed();
                    return;
                }
            case 7:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    fragment.openSingleFeed();
                    return;
                }
            // Opens the article link. When the base activity is ready, a link fragment is built
            // for the link and its intent, titled with the article title, is launched. Otherwise
            // the user is asked first through showExternalOpenDialog, with an ArticleLoadTask for
            // this article. With no article loaded nothing happens.
            case 8:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    ArticleFeedView article = fragment.getViewModel().getCurrentArticle();
                    if (article != null) {
                        if (fragment.isBaseActivityReady()) {
                            LinkManagerFactory linkManagerFactory = fragment.getLinkManagerFactory();
                            FragmentActivity activity = fragment.requireActivity();
                            String link = article.link;
                            fragment.launch(((ActivityFragmentFactory) linkManagerFactory).createFragment(activity, link)
                                    .createIntent(article.title));
                        } else {
                            ActivityExtensionsKt.showExternalOpenDialog(fragment.requireActivity(), fragment.getPrefs(),
                                    article.link, new ArticleLoadTask(fragment, article));
                        }
                    }
                    return;
                }
            // Same link target as branch 8, but it launches createAlternateIntent and skips both
            // the readiness check and the dialog.
            case 9:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    ArticleFeedView article = fragment.getViewModel().getCurrentArticle();
                    if (article != null) {
                        LinkManagerFactory linkManagerFactory = fragment.getLinkManagerFactory();
                        FragmentActivity activity = fragment.requireActivity();
                        String link = article.link;
                        fragment.launch(((ActivityFragmentFactory) linkManagerFactory).createFragment(activity, link)
                                .createAlternateIntent(article.title));
                    }
                    return;
                }
            // Copies the link as plain text labelled "article link", then confirms with a snackbar
            // on the activity's content view. The snackbar is anchored to the external-open button
            // so it appears above it.
            case 10:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    ArticleFeedView article = fragment.getViewModel().getCurrentArticle();
                    if (article != null) {
                        ((ClipboardManager) fragment.clipboardManagerLazy.getValue())
                                .setPrimaryClip(ClipData.newPlainText("article link", article.link));
                        Activity activity = fragment.requireActivity();
                        FloatingActionButton anchor = fragment.getBinding().btnOpenExternal;
                        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                                R.string.link_copied_to_clipboard, 0);
                        snackbar.setAnchorView(anchor);
                        snackbar.o();
                    }
                    return;
                }
            case 11:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    ArticleFeedView article = fragment.getViewModel().getCurrentArticle();
                    if (article != null) {
                        String youtubeId = ViewUtilsKt.extractYoutubeId(article.link);
                        // The picture-in-picture video path needs both a ready base activity and a
                        // YouTube id extracted from the link. If either is missing it falls back
                        // to the cover image viewer, and it does nothing when the cover is also
                        // null.
                        if (fragment.isBaseActivityReady() && youtubeId != null) {
                            fragment.launch(PipVideoActivity.createPipIntent(fragment.requireActivity(),
                                    fragment.getPrefs(), youtubeId, article.link));
                        } else {
                            String coverImage = article.coverImage;
                            if (coverImage != null) {
                                FragmentActivity activity = fragment.requireActivity();
                                ImageView transitionView = fragment.getBinding().ivCover;
                                // The cover string is parsed into the viewer's image list. The
                                // viewer opens without animation on a trans_black background, uses
                                // ivCover as its transition view, and has an overlay whose action
                                // button receives the cover string.
                                List images = ImageUrlParser.parse(coverImage);
                                Dispatcher imageLoader = new Dispatcher(activity);
                                ImageViewerBuilder builder = new ImageViewerBuilder<>(images, imageLoader);
                                builder.animated = false;
                                ImageOverlayView overlayView = new ImageOverlayView(activity, null, 0, 6);
                                overlayView.binding.btnAction.setOnClickListener(
                                        new ManageTagsClickListener(overlayView, coverImage));
                                builder.overlayView = overlayView;
                                builder.backgroundColor = ContextCompat.getColor(activity, R.color.trans_black);
                                if (transitionView != null) {
                                    builder.transitionView = transitionView;
                                }
                                ImageViewerDialog viewerDialog = new ImageViewerDialog<>(activity, builder);
                                // An empty parsed list only logs a warning under the library_name
                                // tag, and the dialog is built but never shown.
                                if (!builder.images.isEmpty()) {
                                    viewerDialog.opened = true;
                                    viewerDialog.dialog.show();
                                } else {
                                    Log.w(activity.getString(R.string.library_name),
                                            "Images list cannot be empty! Viewer ignored.");
                                }
                            }
                        }
                    }
                    return;
                }
            // Reapplies a ReaderTheme to every themed view. Background, text, surface and
            // secondary colours are read from the theme and set on text views, chips, icons,
            // player controls and dividers. Web content is refreshed before any native view is
            // touched.
            case 12:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    ReaderTheme theme = (ReaderTheme) o;
                    fragment.refreshWebviewContent();
                    int backgroundColor = theme.getBackgroundColor(fragment.getPrefs(), fragment.requireContext());
                    fragment.getBinding().tvTitle.setBackgroundColor(backgroundColor);
                    fragment.getBinding().tvDate.setBackgroundColor(backgroundColor);
                    fragment.getBinding().webPreview.setBackgroundColor(backgroundColor);
                    fragment.getBinding().tvPreview.setBackgroundColor(backgroundColor);
                    fragment.getBinding().scrollView.setBackgroundColor(backgroundColor);
                    int textColor = theme.getTextColor(fragment.requireContext());
                    int surfaceColor = theme.getSurfaceColor(fragment.getPrefs(), fragment.requireContext());
                    ViewGroup labels = fragment.getBinding().cgLabels;
                    int next;
                    // Walks cgLabels by index. A null child throws IndexOutOfBoundsException and a
                    // non-Chip child throws ClassCastException, so the group must hold only the
                    // chips added in branch 0.
                    for (int index = 0; index < labels.getChildCount(); index = next) {
                        next = index + 1;
                        View child = labels.getChildAt(index);
                        if (child == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        Chip chip = (Chip) child;
                        chip.setTextColor(textColor);
                        chip.setChipBackgroundColor(ColorStateList.valueOf(surfaceColor));
                    }
                    int secondaryColor = theme.getSecondaryColor(fragment.requireContext());
                    fragment.getBinding().tvTitle.setTextColor(textColor);
                    fragment.getBinding().tvDate.setTextColor(secondaryColor);
                    ArticleFeedView article = fragment.getViewModel().getCurrentArticle();
                    // Authors with a link keep the light_blue set in branch 0; only plain authors,
                    // or any author while no article is loaded, take the secondary colour.
                    if ((article == null ? null : article.authorLink) == null) {
                        fragment.getBinding().tvAuthor.setTextColor(secondaryColor);
                    }
                    fragment.getBinding().tvPreview.setTextColor(textColor);
                    fragment.getBinding().tvPreview.setLinkTextColor(textColor);
                    // Each icon is mutated before tinting so the tint lands on this copy rather
                    // than on state shared by other drawables from the same resource. Author and
                    // date icons use the secondary colour; link and comment icons use the text
                    // colour.
                    Drawable authorIcon = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_person_outline);
                    Drawable tintedAuthorIcon = authorIcon.mutate();
                    tintedAuthorIcon.setTint(secondaryColor);
                    fragment.getBinding().tvAuthor.setCompoundDrawablesRelativeWithIntrinsicBounds(tintedAuthorIcon, null, null, null);
                    Drawable timeIcon = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_access_time);
                    Drawable tintedTimeIcon = timeIcon.mutate();
                    tintedTimeIcon.setTint(secondaryColor);
                    fragment.getBinding().tvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(tintedTimeIcon, null, null, null);
                    Drawable linkIcon = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_insert_link);
                    Drawable tintedLinkIcon = linkIcon.mutate();
                    tintedLinkIcon.setTint(textColor);
                    fragment.getBinding().tvLink.setCompoundDrawablesRelativeWithIntrinsicBounds(tintedLinkIcon, null, null, null);
                    Drawable commentIcon = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_comment);
                    Drawable tintedCommentIcon = commentIcon.mutate();
                    tintedCommentIcon.setTint(textColor);
                    fragment.getBinding().tvComments.setCompoundDrawablesRelativeWithIntrinsicBounds(tintedCommentIcon, null, null, null);
                    // Player controls are found by id inside playerControls and take the text
                    // colour; pause, play, position and duration are skipped when absent.
                    ImageButton pauseButton = (ImageButton) fragment.getBinding().playerControls.findViewById(R.id.exo_pause);
                    if (pauseButton != null) {
                        pauseButton.setColorFilter(textColor);
                    }
                    ImageButton playButton = (ImageButton) fragment.getBinding().playerControls.findViewById(R.id.exo_play);
                    if (playButton != null) {
                        playButton.setColorFilter(textColor);
                    }
                    ((ImageButton) fragment.getBinding().playerControls.findViewById(R.id.exo_rew)).setColorFilter(textColor);
                    ((ImageButton) fragment.getBinding().playerControls.findViewById(R.id.exo_ffwd)).setColorFilter(textColor);
                    TextView positionView = (MaterialTextView) fragment.getBinding().playerControls.findViewById(R.id.exo_position);
                    if (positionView != null) {
                        positionView.setTextColor(textColor);
                    }
                    TextView durationView = (TextView) fragment.getBinding().playerControls.findViewById(R.id.exo_player_duration);
                    if (durationView != null) {
                        durationView.setTextColor(textColor);
                    }
                    fragment.getBinding().tvFeedLabel.setTextColor(secondaryColor);
                    fragment.getBinding().tvFeedName.setTextColor(textColor);
                    SharedPreferences preferences = fragment.getPrefs();
                    Context context = fragment.requireContext();
                    int dividerColorRes;
                    // The divider colour depends on the theme ordinal. Ordinal 0 picks grey_700
                    // when prefersDarkerDivider is set and grey_600 otherwise. Ordinals 1 and 2
                    // share blue_grey_100. Any further constant throws
                    // NoWhenBranchMatchedException, so a new ReaderTheme value needs its own case
                    // here.
                    switch (theme.ordinal()) {
                        case 0:
                            dividerColorRes = PreferenceUtilsKt.prefersDarkerDivider(preferences)
                                    ? R.color.grey_700 : R.color.grey_600;
                            break;
                        case 1:
                        case 2:
                            dividerColorRes = R.color.blue_grey_100;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // One resolved colour is shared by the top, audio and bottom dividers.
                    int dividerColor = ContextCompat.getColor(context, dividerColorRes);
                    fragment.getBinding().divider.setBackgroundColor(dividerColor);
                    fragment.getBinding().audioDivider.setBackgroundColor(dividerColor);
                    fragment.getBinding().bottomDivider.setBackgroundColor(dividerColor);
                    DefaultTimeBar bar = (DefaultTimeBar) fragment.getBinding().playerControls.findViewById(R.id.exo_progress);
                    if (bar.N.isStarted()) {
                        bar.N.cancel();
                    }
                    bar.O = 1.0F;
                    bar.invalidate(bar.j);
                    return;
                }
            case 13:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    TextScale textScale = (TextScale) o;
                    // Sizes are base values multiplied by the theme's factor and set in sp through
                    // setTextSize(float). With a factor of 1.25 the title becomes 30, the preview
                    // 20, the date 15 and the author 17.5. Link, comments and feed texts keep
                    // their size.
                    fragment.refreshWebviewContent();
                    float scale = textScale.getScalingFactor();
                    fragment.getBinding().tvTitle.setTextSize(24 * scale);
                    fragment.getBinding().tvPreview.setTextSize(16 * scale);
                    fragment.getBinding().tvDate.setTextSize(12 * scale);
                    fragment.getBinding().tvAuthor.setTextSize(14 * scale);
                    return;
                }
            case 14:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    TextAlignment alignment = (TextAlignment) o;
                    // Only START and CENTER change the plain preview's gravity; any other
                    // alignment leaves the gravity unchanged, though the web content is still
                    // refreshed.
                    if (alignment == TextAlignment.START) {
                        fragment.getBinding().tvPreview.setGravity(8388611);
                    } else if (alignment == TextAlignment.CENTER) {
                        fragment.getBinding().tvPreview.setGravity(1);
                    }
                    fragment.refreshWebviewContent();
                    return;
                }
            case 15:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    ReaderFont font = (ReaderFont) o;
                    // The font resource comes from the ReaderFont, and the loaded typeface goes to
                    // the six article text views; the feed name and feed label keep their
                    // typeface.
                    int fontRes = font.getFontRes();
                    fragment.refreshWebviewContent();
                    Typeface typeface = ResourcesCompat.getFont(fragment.requireContext(), fontRes);
                    fragment.getBinding().tvTitle.setTypeface(typeface);
                    fragment.getBinding().tvLink.setTypeface(typeface);
                    fragment.getBinding().tvAuthor.setTypeface(typeface);
                    fragment.getBinding().tvDate.setTypeface(typeface);
                    fragment.getBinding().tvPreview.setTypeface(typeface);
                    fragment.getBinding().tvComments.setTypeface(typeface);
                    return;
                }
            case 16:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    // Re-runs the two button updates from branch 0 for the current article,
                    // skipping while none is loaded.
                    ArticleFeedView article = fragment.getViewModel().getCurrentArticle();
                    if (article != null) {
                        fragment.updateOpenExternalButton(article);
                        fragment.updatePlayButton(article);
                    }
                    return;
                }
            case 17:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    PlaybackSpeed speed = (PlaybackSpeed) o;
                    // Only the speed changes: the second value of the player's current
                    // PlaybackParameters is copied into the new object. With no player attached to
                    // the controls the emitted speed is dropped here.
                    Player player = fragment.getBinding().playerControls.getPlayer();
                    if (player != null) {
                        PlaybackParameters parameters = player.getPlaybackParameters();
                        player.setPlaybackParameters(new PlaybackParameters(speed.getSpeed(), parameters.b));
                    }
                    return;
                }
            // Reached by any type other than 0 through 17. The Boolean goes to the audio component
            // only when the attached player is an ExoPlayer with a non-null audio component;
            // otherwise the value is dropped.
            default:
                {
                    ArticlePreviewFragment fragment = this.fragment;
                    Boolean enabled = (Boolean) o;
                    Player player = fragment.getBinding().playerControls.getPlayer();
                    if (player != null && player instanceof ExoPlayer) {
                        ExoPlayer.AudioComponent audioComponent = ((ExoPlayer) player).getAudioComponent();
                        if (audioComponent != null) {
                            boolean value = enabled;
                            ((SimpleExoPlayer) audioComponent).i0(value);
                        }
                    }
                    return;
                }
        }
    }
}
