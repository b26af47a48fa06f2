/*
 * Receives values from RxJava streams for the saved-article reader screen and applies each one to
 * SavedArticleReaderActivity. The action number fixed at construction decides what happens to the
 * incoming object. Some branches cast that object to a SavedArticle, Boolean, ReaderFont,
 * ReaderTheme, TextScale, TextAlignment, PlaybackSpeed or list. Others ignore it and act on
 * activity state such as its link, view model or binding. Branch 0 binds a loaded article, wires
 * its audio controls to ClickDispatcher and ArticleReaderClickListener, and clears its download
 * notification. Branch 11 builds tag chips, and the trailing chip opens the tag editor through
 * ArticleReaderClickListener. Many branches read activity.binding or activity.link and end by
 * throwing while these are unset, so values should arrive only after the activity has filled them.
 */
package app.savedarticles;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.k0_2;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.premium.PremiumFeature;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;

import app.ui.sheet.BaseActivity;
import app.click.ClickDispatcher;
import app.assistant.ConsumerDispatcher;
import app.binding.CreateFeedBinding;
import feature.view.widgets.UiUtils;
import app.addurl.Downloader;
import entity.SavedArticle;
import functions.PlaybackFunctions;
import links.LinkManagerFactory;
import app.playback.PlaybackStore;
import app.reader2.ReaderFont;
import app.reader2.ReaderTheme;
import app.reader2.TextAlignment;
import app.reader2.TextScale;
import readingsettings.PlaybackSpeed;
import readingsettings.ReadingSettingsDialog;
import app.ui.ViewUtilsKt;
import app.util4.UtilKt;

import java.util.List;
import java.util.Set;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

public final class ArticleReaderConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Picks the branch in accept. Values 0 to 15 each have their own case, and any other value
     * falls through to the skip-silence branch. The incoming object must match the type that
     * branch casts to, or accept throws ClassCastException.
     */
    public final int action;
    public final SavedArticleReaderActivity activity;

    public ArticleReaderConsumer(SavedArticleReaderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // Fallback title for the share branch, used when the article has no title.
        String str = "";
        switch (this.action) {
            case 0: {
                SavedArticleReaderActivity activity = this.activity;
                SavedArticle article = (SavedArticle) o;
                String filePath = article.readableDataFilePath;
                String audioPath = article.audioFilePath;
                // The readable file is required, and without it the branch ends with
                // IllegalArgumentException. audioFilePath is optional and only decides whether the
                // audio controls are set up.
                if (filePath == null) {
                    throw new IllegalArgumentException("Readable filepath is null".toString());
                }
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.disposables;
                io.reactivex.rxjava3.core.Single fileSource = ViewUtilsKt.readFile(filePath);
                io.reactivex.rxjava3.core.Scheduler mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                // The readable file is read through ViewUtilsKt.readFile with the main-thread
                // scheduler, and ArticleBindLambda binds it for this activity and article. This
                // work is handed on together with activity.disposables, the same composite that
                // the playback subscription below goes to.
                sf.a_2.g(disposables, sf.d_2.f(new jf.k_2<>(fileSource, mainThread), null, new ArticleBindLambda(activity, article), 1));
                // When audio exists, the player control and its settings icon are made visible.
                // The duration label is filled from article.totalDuration before any playback
                // state arrives. Play clicks go to ClickDispatcher for this article, and pause
                // clicks go to ArticleReaderClickListener action 0, which pauses the attached
                // player.
                if (audioPath != null) {
                    ((PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer)).setVisibility(0);
                    ((AppCompatImageView) activity.findViewById(R.id.ivAudioControlsSettings)).setVisibility(0);
                    ((TextView) ((PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer))
                            .findViewById(R.id.exo_player_duration)).setText(ViewUtilsKt.formatDuration(article.totalDuration));
                    ((ImageButton) ((PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer))
                            .findViewById(R.id.exo_play)).setOnClickListener(new ClickDispatcher(activity, article));
                    ((ImageButton) ((PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer))
                            .findViewById(R.id.exo_pause)).setOnClickListener(new ArticleReaderClickListener(activity, 0));
                    io.reactivex.rxjava3.disposables.CompositeDisposable playbackDisposables = activity.disposables;
                    // PlaybackStore updates are mapped by PlaybackFunctions.SELECTOR and delivered
                    // on the main thread to a ConsumerDispatcher for this article. Errors go to
                    // RxJava's default error consumer and completion is ignored.
                    sf.a_2.g(playbackDisposables,
                            PlaybackStore.observe().map(PlaybackFunctions.SELECTOR).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ConsumerDispatcher(article, activity), io.reactivex.rxjava3.internal.functions.Functions.ERROR_CONSUMER, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
                }
                String link = activity.link;
                // There is no notification id to derive without a link, so an unset link ends this
                // branch with an exception. By then the file read and playback subscriptions above
                // have already been made.
                if (link == null) {
                    k3.f_2.o("link");
                    throw null;
                }
                // The notification id of a saved article is derived from its link.
                int hashCode = k3.f_2.m("saved_", link).hashCode();
                Set<Integer> activeIds = Downloader.Companion.getActiveNotificationIds();
                // A notification is cancelled and reported to Downloader as dismissed only when
                // Downloader still lists its id as active. An id that is not in the set leaves the
                // notification manager untouched.
                if (activeIds.contains(hashCode)) {
                    ((androidx.core.app.NotificationManagerCompat) activity.notificationManager.getValue()).cancel(hashCode);
                    Downloader.Companion.onNotificationDismissed(hashCode);
                    // If the active-id set reports empty at this point, the fixed notification id
                    // 538 is cancelled as well. While other ids are still listed, it is left in
                    // place.
                    if (activeIds.isEmpty()) {
                        ((androidx.core.app.NotificationManagerCompat) activity.notificationManager.getValue()).cancel(538);
                    }
                }
                return;
            }
            case 1: {
                SavedArticleReaderActivity activity = this.activity;
                Boolean hidden = (Boolean) o;
                // A true value hides the floating button, the bottom app bar and the system UI. A
                // false value shows all three again, and the system UI call takes the activity
                // prefs.
                if (hidden) {
                    CreateFeedBinding binding = activity.binding;
                    if (binding == null) {
                        k3.f_2.o("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding.fab).hide();
                    binding = activity.binding;
                    if (binding == null) {
                        k3.f_2.o("binding");
                        throw null;
                    }
                    ((BottomAppBar) binding.bottomAppBar).performHide();
                    UiUtils.hideSystemUi(activity, activity.getPrefs(), false);
                } else {
                    CreateFeedBinding binding = activity.binding;
                    if (binding == null) {
                        k3.f_2.o("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding.fab).show();
                    binding = activity.binding;
                    if (binding == null) {
                        k3.f_2.o("binding");
                        throw null;
                    }
                    ((BottomAppBar) binding.bottomAppBar).performShow();
                    UiUtils.showSystemUi(activity, activity.getPrefs());
                }
                return;
            }
            case 2: {
                SavedArticleReaderActivity activity = this.activity;
                SavedArticle article = activity.getViewModel().getArticle();
                // Nothing happens while the view model has no article loaded. The share intent
                // comes from a LinkManager built for article.link, with the title passed to y, or
                // an empty string when the title is null.
                if (article != null) {
                    LinkManagerFactory factory = activity.getLinkManagerFactory();
                    String articleLink = article.link;
                    app.di.LinkManagerFactoryImpl.LinkManager builder = factory.create(activity, articleLink);
                    String title = article.title;
                    activity.startActivity(builder.y(title != null ? title : str));
                }
                return;
            }
            case 3: {
                BaseActivity activity = this.activity;
                // The incoming object is ignored, and the reading settings dialog is built with
                // the activity prefs.
                new ReadingSettingsDialog(activity, activity.getPrefs()).show();
                return;
            }
            case 4: {
                SavedArticleReaderActivity activity = this.activity;
                ReaderFont readerFont = (ReaderFont) o;
                // The Typeface obtained for readerFont.getFontRes() goes to the title, summary,
                // meta, content, preview and link text, so every text view in the article uses the
                // chosen face.
                Typeface font = c0.e_2.a(activity, readerFont.getFontRes());
                CreateFeedBinding binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvTitle).setTypeface(font);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                binding.tvSummary.setTypeface(font);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvMeta).setTypeface(font);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvContent).setTypeface(font);
                binding.tvPreview.setTypeface(font);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvLink).setTypeface(font);
                return;
            }
            case 5: {
                SavedArticleReaderActivity activity = this.activity;
                LinkManagerFactory factory = activity.getLinkManagerFactory();
                String link = activity.link;
                if (link == null) {
                    k3.f_2.o("link");
                    throw null;
                }
                // This branch uses activity.link rather than the view model's article, so it does
                // not depend on the article having loaded. It passes an empty string to z.
                activity.startActivity(factory.create(activity, link).z(""));
                return;
            }
            case 6: {
                SavedArticleReaderActivity activity = this.activity;
                ClipboardManager clipboardManager = (ClipboardManager) activity.clipboardManager.getValue();
                String link = activity.link;
                if (link == null) {
                    k3.f_2.o("link");
                    throw null;
                }
                // The link is copied as plain text labelled "article link". The confirmation
                // Snackbar is anchored to the floating button, so it appears above the button
                // instead of covering it.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("article link", link));
                CreateFeedBinding binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                FloatingActionButton floatingActionButton = (FloatingActionButton) binding.fab;
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                        R.string.link_copied_to_clipboard, 0);
                snackbar.setAnchorView(floatingActionButton);
                snackbar.show();
                return;
            }
            case 7: {
                SavedArticleReaderActivity activity = this.activity;
                List highlights = (List) o;
                // The emitted highlight list goes straight to the activity, which renders it.
                activity.showHighlights(highlights);
                return;
            }
            case 8: {
                Activity activity = this.activity;
                PremiumFeature feature = PremiumFeature.Highlights;
                Intent intent = new Intent(activity, PremiumActivity.class);
                // PremiumActivity opens at the page index given by
                // PremiumFeature.Highlights.ordinal(), so reordering that enum changes which page
                // appears.
                intent.putExtra("init_index", feature.ordinal());
                activity.startActivity(intent);
                return;
            }
            case 9: {
                Activity activity = this.activity;
                // Closes the reader, and the incoming object is ignored.
                activity.finish();
                return;
            }
            case 10: {
                SavedArticleReaderActivity activity = this.activity;
                Boolean value = (Boolean) o;
                // The emitted Boolean is forwarded unchanged to the activity.
                activity.onToggleChanged(value);
                return;
            }
            case 11: {
                SavedArticleReaderActivity activity = this.activity;
                List list = (List) o;
                CreateFeedBinding binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((ChipGroup) binding.chipTags).removeAllViews();
                for (TagEntity tagEntity : (List<TagEntity>) list) {
                    binding = activity.binding;
                    if (binding == null) {
                        k3.f_2.o("binding");
                        throw null;
                    }
                    ViewGroup chipGroup = (ChipGroup) binding.chipTags;
                    Chip chip = new Chip(activity, null);
                    chip.setText(tagEntity.name);
                    // Turning off the minimum touch target keeps each chip at its drawn size, so
                    // the group stays compact.
                    chip.setEnsureMinTouchTargetSize(false);
                    chipGroup.addView(chip);
                }
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ViewGroup chipGroup = (ChipGroup) binding.chipTags;
                // Trailing chip that opens the tag editor.
                Chip chip = new Chip(activity, null);
                chip.setText(list.isEmpty() ? R.string.add_tags : R.string.edit_tags);
                chip.setChipStartPadding(UtilKt.dpToPx(4.0F));
                chip.setChipIconSize(UtilKt.dpToPx(16.0F));
                chip.setIconStartPadding(UtilKt.dpToPx(4.0F));
                chip.setChipIconResource(list.isEmpty() ? R.drawable.ic_add : R.drawable.ic_edit);
                chip.setEnsureMinTouchTargetSize(false);
                // Action 1 sends the listener to its tag-editor branch, which hands the current
                // tag ids to TagsActivity.
                chip.setOnClickListener(new ArticleReaderClickListener(activity, 1));
                chipGroup.addView(chip);
                return;
            }
            case 12: {
                SavedArticleReaderActivity activity = this.activity;
                ReaderTheme theme = (ReaderTheme) o;
                // The theme background goes to the title, meta, content, preview and scroll view.
                // The summary and link text keep their own background.
                int backgroundColor = theme.getBackgroundColor(activity.getPrefs(), activity);
                CreateFeedBinding binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvTitle).setBackgroundColor(backgroundColor);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvMeta).setBackgroundColor(backgroundColor);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvContent).setBackgroundColor(backgroundColor);
                binding.tvPreview.setBackgroundColor(backgroundColor);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((NestedScrollView) binding.scrollView).setBackgroundColor(backgroundColor);
                // The primary color goes to the summary, title, content and preview text, and to
                // link color inside content and preview. The secondary color goes to the meta and
                // reading-time text.
                int primaryColor = theme.getPrimaryTextColor(activity);
                int secondaryColor = theme.getSecondaryTextColor(activity);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                binding.tvSummary.setTextColor(primaryColor);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvTitle).setTextColor(primaryColor);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvContent).setTextColor(primaryColor);
                binding.tvPreview.setTextColor(primaryColor);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvContent).setLinkTextColor(primaryColor);
                binding.tvPreview.setLinkTextColor(primaryColor);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvMeta).setTextColor(secondaryColor);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvReadingTime).setTextColor(secondaryColor);
                Drawable linkIcon = g.a_2.b(activity, R.drawable.ic_insert_link);
                k3.f_2.c(linkIcon);
                // mutate() gives this drawable its own state before tinting, so the tint does not
                // reach other users of the same drawable resource. The timer icon below is handled
                // the same way.
                Drawable tintedLinkIcon = linkIcon.mutate();
                tintedLinkIcon.setTint(primaryColor);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvLink).setCompoundDrawablesRelativeWithIntrinsicBounds(tintedLinkIcon, null, null, null);
                Drawable timerIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_timer);
                kotlin.jvm.internal.Intrinsics.checkNotNull(timerIcon);
                Drawable tintedTimerIcon = timerIcon.mutate();
                tintedTimerIcon.setTint(secondaryColor);
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.tvReadingTime).setCompoundDrawablesRelativeWithIntrinsicBounds(tintedTimerIcon, null, null, null);
                // Each player control is looked up and null-checked on its own, so a missing
                // player view or child is skipped. The play, pause, rewind and fast-forward
                // buttons get a secondary color filter, and the position and duration labels get
                // the secondary text color.
                FrameLayout playerView = (PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer);
                if (playerView != null) {
                    ImageButton button = (ImageButton) playerView.findViewById(R.id.exo_pause);
                    if (button != null) {
                        button.setColorFilter(secondaryColor);
                    }
                }
                FrameLayout playerView1 = (PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer);
                if (playerView1 != null) {
                    ImageButton button = (ImageButton) playerView1.findViewById(R.id.exo_play);
                    if (button != null) {
                        button.setColorFilter(secondaryColor);
                    }
                }
                FrameLayout playerView2 = (PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer);
                if (playerView2 != null) {
                    ImageButton button = (ImageButton) playerView2.findViewById(R.id.exo_rew);
                    if (button != null) {
                        button.setColorFilter(secondaryColor);
                    }
                }
                FrameLayout playerView3 = (PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer);
                if (playerView3 != null) {
                    ImageButton button = (ImageButton) playerView3.findViewById(R.id.exo_ffwd);
                    if (button != null) {
                        button.setColorFilter(secondaryColor);
                    }
                }
                FrameLayout playerView4 = (PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer);
                if (playerView4 != null) {
                    TextView view = (TextView) playerView4.findViewById(R.id.exo_position);
                    if (view != null) {
                        view.setTextColor(secondaryColor);
                    }
                }
                FrameLayout playerView5 = (PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer);
                if (playerView5 != null) {
                    TextView view = (TextView) playerView5.findViewById(R.id.exo_player_duration);
                    if (view != null) {
                        view.setTextColor(secondaryColor);
                    }
                }
                // Highlights are redrawn so they pick up the new theme colors.
                Object highlights = activity.getViewModel().highlightsRelay.D();
                activity.showHighlights((List) highlights);
                return;
            }
            case 13: {
                SavedArticleReaderActivity activity = this.activity;
                TextScale textScale = (TextScale) o;
                // Each text size is a base size in sp times the scale: 16 for content and preview,
                // 24 for the title, 12 for meta and 14 for the summary. For a scale of 1.5 this
                // gives 24, 36, 18 and 21.
                float scale = textScale.getScale();
                CreateFeedBinding binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvContent).setTextSize(16 * scale);
                binding.tvPreview.setTextSize(16 * scale);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                ((TextView) binding.tvTitle).setTextSize(24 * scale);
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.tvMeta).setTextSize(12 * scale);
                binding = activity.binding;
                if (binding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                binding.tvSummary.setTextSize(14 * scale);
                return;
            }
            case 14: {
                SavedArticleReaderActivity activity = this.activity;
                TextAlignment alignment = (TextAlignment) o;
                // A null alignment, or any value other than START and CENTER, leaves the gravity
                // as it was. Only the content and preview views are changed.
                if (alignment != null) {
                    switch (alignment) {
                        case START: {
                            CreateFeedBinding binding = activity.binding;
                            if (binding == null) {
                                k3.f_2.o("binding");
                                throw null;
                            }
                            ((TextView) binding.tvContent).setGravity(8388611);
                            binding.tvPreview.setGravity(8388611);
                            break;
                        }
                        case CENTER: {
                            CreateFeedBinding binding = activity.binding;
                            if (binding == null) {
                                k3.f_2.o("binding");
                                throw null;
                            }
                            ((TextView) binding.tvContent).setGravity(1);
                            binding.tvPreview.setGravity(1);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            case 15: {
                androidx.appcompat.app.AppCompatActivity activity = this.activity;
                PlaybackSpeed playbackSpeed = (PlaybackSpeed) o;
                Player player = ((PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer)).getPlayer();
                // Without an attached player the chosen speed is dropped and not kept for later.
                if (player != null) {
                    // Only the speed changes; the current pitch is kept.
                    PlaybackParameters parameters = player.getPlaybackParameters();
                    player.setPlaybackParameters(new PlaybackParameters(playbackSpeed.getSpeed(), parameters.pitch));
                }
                return;
            }
            default: {
                androidx.appcompat.app.AppCompatActivity activity = this.activity;
                Boolean enabled = (Boolean) o;
                // Skip-silence is switched only when the attached player is an ExoPlayer with an
                // audio component. That component is then cast to SimpleExoPlayer to apply the
                // emitted Boolean.
                Player player = ((PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer)).getPlayer();
                if (player != null && player instanceof com.google.android.exoplayer2.ExoPlayer) {
                    com.google.android.exoplayer2.ExoPlayer.AudioComponent audioComponent = ((com.google.android.exoplayer2.ExoPlayer) player).getAudioComponent();
                    if (audioComponent != null) {
                        boolean booleanValue = enabled;
                        ((SimpleExoPlayer) audioComponent).setSkipSilenceEnabled(booleanValue);
                    }
                }
                return;
            }
        }
    }
}
