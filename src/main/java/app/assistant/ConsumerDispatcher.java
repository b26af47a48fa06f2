/*
 * Routes values emitted by reactive streams on many screens to small per-screen handlers through
 * one consumer class. Each constructor stores two captured objects in first and second and fixes
 * kind. Later, accept switches on kind, casts the pair and the emitted value back to the types
 * that constructor took, and runs the matching handler. Handlers relay list-item clicks, open feed
 * creation from a URL field, attach or create audio players, refresh view model state and turn web
 * server states into foreground notifications. An instance has only final fields, so each handler
 * acts only on its captured pair and the emitted value.
 */
package app.assistant;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.dradedex.mrga.feature.assistant.pinterest.PinterestActivity;
import com.dradedex.mrga.feature.assistant.wikipedia.WikipediaActivity;
import com.dradedex.mrga.feature.assistant.wordpress.WordPressAssistActivity;
import com.dradedex.mrga.feature.assistant.youtube.YoutubeAssistActivity;
import com.dradedex.mrga.feature.editfeed.EditFeedActivity;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.main.FeedMediaService;
import com.dradedex.mrga.feature.main.PlayableMedia;
import com.dradedex.mrga.feature.main.PlayableMediaSource;
import com.dradedex.mrga.feature.main.PlayableMediaType;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.preview.ArticlePreviewViewModel;
import com.dradedex.mrga.feature.reader.ReaderActivity;
import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.util.ChannelType;
import com.dradedex.mrga.feature.web.WebServerService;
import com.dradedex.mrga.store.entities.HistoryEntity;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;

import app.backup.DisplayableFile;
import app.backup.ui.BackupsAdapter;
import app.binding.CreateFeedBinding;
import app.binding.FeedFragmentBinding;
import app.connection.state.ServiceState;
import app.di.MediaPlayerFactory;
import app.feed.backup.BackupNavigator;
import app.feed.backup.FilePickerLambda;
import app.preview.ArticlePreviewFragment;
import app.savedarticles.MarkArticleAsRead;
import app.selection.SelectionSheet;
import app.ui.PlayMediaEvent;
import app.util2.ReaderPrefs;
import notifications.NotificationSettingsFragment;
import entity.SavedArticle;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k6.d0_2;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;

import kotlin.Unit;

import xf.k_2;

/**
 * Shared consumer for many screens; {@link #kind} selects which captured pair
 * ({@link #first}, {@link #second}) is used and how the emitted value is handled.
 */
public final class ConsumerDispatcher implements Consumer<Object>, io.reactivex.functions.Consumer<Object> {
    /**
     * Selects the branch of accept. Each constructor writes a fixed value from 0 to 20, and no two
     * constructors share a value. Value 20 has no case of its own and is handled by default.
     */
    public final int kind;
    /**
     * Captured object whose type depends on kind; accept casts it back. The casts only hold
     * because each constructor pairs a kind with matching argument types, so a new constructor
     * must pick an unused kind and add a case that casts to its exact types.
     */
    public final Object first;
    /**
     * Second captured object, cast in accept like first. Its position is per constructor: for
     * kinds 0 and 1 the adapter is second, but for kind 6 the adapter is first.
     */
    public final Object second;

    public ConsumerDispatcher(Activity activity, SharedPreferences sharedPreferences) {
        this.kind = 19;
        this.first = activity;
        this.second = sharedPreferences;
    }

    public ConsumerDispatcher(ArrayAdapter arrayAdapter, CreateFeedActivity createFeedActivity) {
        this.kind = 11;
        this.first = arrayAdapter;
        this.second = createFeedActivity;
    }

    public ConsumerDispatcher(Fragment fragment, BackupNavigator backupNavigator) {
        this.kind = 8;
        this.first = fragment;
        this.second = backupNavigator;
    }

    public ConsumerDispatcher(SelectionSheet.SelectionAdapter selectionAdapter, SelectionSheet.SelectionAdapter.SelectionViewHolder selectionViewHolder) {
        this.kind = 10;
        this.first = selectionAdapter;
        this.second = selectionViewHolder;
    }

    public ConsumerDispatcher(PinterestActivity pinterestActivity, TextView textView) {
        this.kind = 2;
        this.first = pinterestActivity;
        this.second = textView;
    }

    public ConsumerDispatcher(WikipediaActivity wikipediaActivity, TextView textView) {
        this.kind = 3;
        this.first = wikipediaActivity;
        this.second = textView;
    }

    public ConsumerDispatcher(WordPressAssistActivity wordPressAssistActivity, TextView textView) {
        this.kind = 4;
        this.first = wordPressAssistActivity;
        this.second = textView;
    }

    public ConsumerDispatcher(YoutubeAssistActivity youtubeAssistActivity, TextView textView) {
        this.kind = 5;
        this.first = youtubeAssistActivity;
        this.second = textView;
    }

    public ConsumerDispatcher(EditFeedActivity editFeedActivity, Drawable drawable) {
        this.kind = 7;
        this.first = editFeedActivity;
        this.second = drawable;
    }

    public ConsumerDispatcher(ArticleFeedView articleFeedView, ArticlePreviewFragment articlePreviewFragment) {
        this.kind = 13;
        this.first = articleFeedView;
        this.second = articlePreviewFragment;
    }

    public ConsumerDispatcher(FeedMediaService feedMediaService, FeedMediaService.MediaNotificationListener notificationListener) {
        this.kind = 9;
        this.first = feedMediaService;
        this.second = notificationListener;
    }

    /**
     * The ObjectRef itself is captured rather than its element, so case 14 reads element when a
     * value is emitted and sees any value written after construction.
     */
    public ConsumerDispatcher(ReaderActivity readerActivity, ObjectRef linkRef) {
        this.kind = 14;
        this.first = readerActivity;
        this.second = linkRef;
    }

    /**
     * Kinds 15 and 16 capture the same view model type and are told apart only by the second
     * argument's type: a Filter selects 16, and a String selects 15.
     */
    public ConsumerDispatcher(SavedArticlesViewModel savedArticlesViewModel, SavedArticlesViewModel.Filter filter) {
        this.kind = 16;
        this.first = savedArticlesViewModel;
        this.second = filter;
    }

    public ConsumerDispatcher(SavedArticlesViewModel savedArticlesViewModel, String str) {
        this.kind = 15;
        this.first = savedArticlesViewModel;
        this.second = str;
    }

    public ConsumerDispatcher(SavedArticleDetailsViewModel savedArticleDetailsViewModel, String str) {
        this.kind = 17;
        this.first = savedArticleDetailsViewModel;
        this.second = str;
    }

    /**
     * The intent may be null; the default branch checks for null before reading its force_stop
     * extra.
     */
    public ConsumerDispatcher(WebServerService webServerService, Intent intent) {
        this.kind = 20;
        this.first = webServerService;
        this.second = intent;
    }

    public ConsumerDispatcher(NotificationSettingsFragment notificationSettingsFragment, SwitchPreferenceCompat switchPreferenceCompat) {
        this.kind = 12;
        this.first = notificationSettingsFragment;
        this.second = switchPreferenceCompat;
    }

    public ConsumerDispatcher(BackupsAdapter backupFilesAdapter, BackupsAdapter.BackupViewHolder fileViewHolder) {
        this.kind = 6;
        this.first = backupFilesAdapter;
        this.second = fileViewHolder;
    }

    /**
     * Unlike most constructors here, the captured data object comes first and the activity second;
     * case 18 casts in that order.
     */
    public ConsumerDispatcher(SavedArticle savedArticle, SavedArticleReaderActivity savedArticleReaderActivity) {
        this.kind = 18;
        this.first = savedArticle;
        this.second = savedArticleReaderActivity;
    }

    public ConsumerDispatcher(AssistantAdapter.EventViewHolder eventViewHolder, AssistantAdapter assistantAdapter) {
        this.kind = 0;
        this.first = eventViewHolder;
        this.second = assistantAdapter;
    }

    public ConsumerDispatcher(AssistantAdapter.SiteViewHolder siteViewHolder, AssistantAdapter assistantAdapter) {
        this.kind = 1;
        this.first = siteViewHolder;
        this.second = assistantAdapter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // Event row click: the holder's position is read at emission time, and -1
            // (RecyclerView's NO_POSITION) is dropped. This means a click that lands while the row
            // is detached or being removed sends nothing. Example: a holder bound at position 3
            // pushes items.get(3) into the adapter's clicks relay.
            case 0:
                AssistantAdapter.EventViewHolder subscribeOnClick = (AssistantAdapter.EventViewHolder) this.first;
                AssistantAdapter this$1 = (AssistantAdapter) this.second;
                Unit it = (Unit) obj;
                k3.f_2.e(subscribeOnClick, "this$0");
                k3.f_2.e(this$1, "this$1");
                if (subscribeOnClick.getBindingAdapterPosition() != -1) {
                    this$1.clicks.accept(this$1.items.get(subscribeOnClick.getBindingAdapterPosition()));
                    return;
                }
                return;
            // Same as case 0 for site rows. Both row kinds feed the same clicks relay, so
            // subscribers see events and sites on one stream.
            case 1:
                AssistantAdapter.SiteViewHolder subscribeOnClick2 = (AssistantAdapter.SiteViewHolder) this.first;
                AssistantAdapter this$12 = (AssistantAdapter) this.second;
                Unit it2 = (Unit) obj;
                k3.f_2.e(subscribeOnClick2, "this$0");
                k3.f_2.e(this$12, "this$1");
                if (subscribeOnClick2.getBindingAdapterPosition() != -1) {
                    this$12.clicks.accept(this$12.items.get(subscribeOnClick2.getBindingAdapterPosition()));
                    return;
                }
                return;
            // The URL is read from the text view when the click arrives, not when this consumer
            // was built, so edits made after subscribing are used. Request code 108 routes the
            // result of CreateFeedActivity back to this activity's onActivityResult.
            case 2:
                PinterestActivity this$0 = (PinterestActivity) this.first;
                TextView tvUrl = (TextView) this.second;
                Unit unit = (Unit) obj;
                k3.f_2.e(this$0, "this$0");
                k3.f_2.e(tvUrl, "$tvUrl");
                String urlString = tvUrl.getText().toString();
                Intent openCreateFeed = new Intent(this$0, CreateFeedActivity.class);
                openCreateFeed.putExtra("url", urlString);
                this$0.startActivityForResult(openCreateFeed, 108);
                return;
            // Unlike the other assistant screens, this one delegates the intent building to the
            // activity's own openCreateFeed, passing the current text.
            case 3:
                WikipediaActivity this$02 = (WikipediaActivity) this.first;
                TextView tvUrl2 = (TextView) this.second;
                Unit unit2 = (Unit) obj;
                k3.f_2.e(this$02, "this$0");
                k3.f_2.e(tvUrl2, "$tvUrl");
                this$02.openCreateFeed(tvUrl2.getText().toString());
                return;
            // Same flow as case 2, with request code 108 and the url extra.
            case 4:
                WordPressAssistActivity this$03 = (WordPressAssistActivity) this.first;
                TextView tvUrl3 = (TextView) this.second;
                Unit unit3 = (Unit) obj;
                k3.f_2.e(this$03, "this$0");
                k3.f_2.e(tvUrl3, "$tvUrl");
                String urlString2 = tvUrl3.getText().toString();
                Intent openCreateFeed2 = new Intent(this$03, CreateFeedActivity.class);
                openCreateFeed2.putExtra("url", urlString2);
                this$03.startActivityForResult(openCreateFeed2, 108);
                return;
            // Same flow as case 2, so a change to the create-feed intent has to be made in cases
            // 2, 4 and 5 together.
            case 5:
                YoutubeAssistActivity this$04 = (YoutubeAssistActivity) this.first;
                TextView tvUrl4 = (TextView) this.second;
                Unit unit4 = (Unit) obj;
                k3.f_2.e(this$04, "this$0");
                k3.f_2.e(tvUrl4, "$tvUrl");
                String urlString3 = tvUrl4.getText().toString();
                Intent openCreateFeed3 = new Intent(this$04, CreateFeedActivity.class);
                openCreateFeed3.putExtra("url", urlString3);
                this$04.startActivityForResult(openCreateFeed3, 108);
                return;
            // The file is looked up in the differ's current list by the holder's position at click
            // time, so it matches what the list shows now rather than when the holder was bound.
            case 6:
                BackupsAdapter this$05 = (BackupsAdapter) this.first;
                BackupsAdapter.BackupViewHolder this$13 = (BackupsAdapter.BackupViewHolder) this.second;
                Unit it3 = (Unit) obj;
                k3.f_2.e(this$05, "this$0");
                k3.f_2.e(this$13, "this$1");
                Function1<DisplayableFile, Unit> onFileClick = this$05.onFileClick;
                DisplayableFile file = this$05.differ.getCurrentList().get(this$13.getBindingAdapterPosition());
                k3.f_2.d(file, "getItem(adapterPosition)");
                onFileClick.invoke(file);
                return;
            // Each emitted CharSequence becomes the status text next to the captured drawable; the
            // last two arguments are passed as null.
            case 7:
                EditFeedActivity this$06 = (EditFeedActivity) this.first;
                Drawable progressBarDrawable = (Drawable) this.second;
                CharSequence charSequence = (CharSequence) obj;
                k3.f_2.e(this$06, "this$0");
                k3.f_2.e(progressBarDrawable, "$progressBarDrawable");
                k3.f_2.d(charSequence, "it");
                this$06.updateStatus(progressBarDrawable, charSequence, null, null);
                return;
            // The picker is launched in the fragment's lifecycle scope, so the work is tied to
            // that fragment's lifecycle. FilePickerLambda receives both the navigator and the
            // fragment.
            case 8:
                Fragment fragment = (Fragment) this.first;
                BackupNavigator this$07 = (BackupNavigator) this.second;
                Unit it4 = (Unit) obj;
                k3.f_2.e(fragment, "$fragment");
                k3.f_2.e(this$07, "this$0");
                app.feed.backup.FilePickerLambdaKt.launchFilePicker(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), new FilePickerLambda(this$07, fragment));
                return;
            // Every PlayMediaEvent builds a new h6.f_2 and stores it in the service's player
            // field, then records the event's media as currentMedia. mediaSessionCompat must be
            // set before the first event. If it is still null, k3.f_2.o is called and throw null
            // raises a NullPointerException.
            case 9:
                FeedMediaService this$08 = (FeedMediaService) this.first;
                FeedMediaService.MediaNotificationListener notificationListener = (FeedMediaService.MediaNotificationListener) this.second;
                PlayMediaEvent playMediaEvent = (PlayMediaEvent) obj;
                k3.f_2.e(this$08, "this$0");
                k3.f_2.e(notificationListener, "$notificationListener");
                ChannelType channelType = ChannelType.PlaybackNotifications;
                String id = channelType.getId();
                this$08.player = new h6.f_2(this$08, id, 491, this$08, notificationListener, null, R.drawable.exo_notification_small_icon, R.drawable.exo_notification_play, R.drawable.exo_notification_pause, R.drawable.exo_notification_stop, R.drawable.ic_replay_10, R.drawable.ic_forward_10, R.drawable.exo_notification_previous, R.drawable.exo_notification_next, null, null);
                this$08.currentMedia = playMediaEvent.media;
                MediaSessionCompat mediaSessionCompat = this$08.mediaSessionCompat;
                if (mediaSessionCompat == null) {
                    k3.f_2.o("mediaSessionCompat");
                    throw null;
                }
                z4.a_2 connector = new z4.a_2(mediaSessionCompat);
                h6.f_2 notificationManager = (h6.f_2) this$08.player;
                if (notificationManager != null) {
                    // Configure the notification, then hand it and the session connector the new player
                    if (!notificationManager.J) {
                        notificationManager.J = true;
                        notificationManager.b();
                    }
                    int notificationColor = this$08.notificationColor;
                    if (notificationManager.F != notificationColor) {
                        notificationManager.F = notificationColor;
                        notificationManager.b();
                    }
                    if (!notificationManager.B) {
                        notificationManager.B = true;
                        notificationManager.b();
                    }
                    if (!notificationManager.A) {
                        notificationManager.A = true;
                        notificationManager.b();
                    }
                    if (notificationManager.w) {
                        notificationManager.w = false;
                        notificationManager.b();
                    }
                    notificationManager.d(null);
                    notificationManager.d(playMediaEvent.player);
                    Player newPlayer = playMediaEvent.player;
                    k6.a_2.a(newPlayer == null || newPlayer.getApplicationLooper() == connector.b);
                    // The listener c is taken off the previous player before the field is
                    // replaced. Without this, the old player would keep reporting to the connector
                    // after a switch.
                    Player oldPlayer = connector.j;
                    if (oldPlayer != null) {
                        oldPlayer.removeListener(connector.c);
                    }
                    connector.j = newPlayer;
                    if (newPlayer != null) {
                        newPlayer.addListener(connector.c);
                    }
                    // c() and then b() run after the new player is stored in j, so both see the
                    // new player.
                    connector.c();
                    connector.b();
                    MediaSessionCompat mediaSessionCompat2 = this$08.mediaSessionCompat;
                    if (mediaSessionCompat2 == null) {
                        k3.f_2.o("mediaSessionCompat");
                        throw null;
                    }
                    // The session token is read again here and stored in v only when d0_2.a
                    // reports that it differs from the current one.
                    MediaSessionCompat.Token token = mediaSessionCompat2.getSessionToken();
                    if (!d0_2.a(notificationManager.v, token)) {
                        notificationManager.v = token;
                        notificationManager.b();
                    }
                    // b() is called once more without a condition, so it runs at least once per
                    // event even when no setting changed.
                    notificationManager.b();
                }
                return;
            // Unlike cases 0 and 1, the position is pushed as it is at click time, without a check
            // against -1.
            case 10:
                SelectionSheet.SelectionAdapter selectionAdapter = (SelectionSheet.SelectionAdapter) this.first;
                SelectionSheet.SelectionAdapter.SelectionViewHolder this$14 = (SelectionSheet.SelectionAdapter.SelectionViewHolder) this.second;
                Unit unit5 = (Unit) obj;
                k3.f_2.e(selectionAdapter, "this$0");
                k3.f_2.e(this$14, "this$1");
                selectionAdapter.positionClicks.accept(this$14.getBindingAdapterPosition());
                return;
            // Each emitted string replaces the adapter's contents. A blank string, such as "" or "
            // ", leaves the adapter empty and opens no dropdown. Example: "news" clears the
            // adapter, adds "news" as the only suggestion and shows the dropdown.
            case 11:
                ArrayAdapter adapter = (ArrayAdapter) this.first;
                CreateFeedActivity this$09 = (CreateFeedActivity) this.second;
                String str = (String) obj;
                k3.f_2.e(adapter, "$adapter");
                k3.f_2.e(this$09, "this$0");
                k3.f_2.d(str, "it");
                boolean t = kotlin.text.StringsKt.isBlank(str);
                adapter.clear();
                if (!t) {
                    adapter.add(str);
                    // Filtering with null resets any earlier filter text, so the single new item
                    // is not hidden before showDropDown runs.
                    adapter.getFilter().filter(null);
                    CreateFeedBinding createFeedBinding = this$09.binding;
                    // binding must be set before a string is emitted. If it is null, k3.f_2.o is
                    // called and throw null raises a NullPointerException.
                    if (createFeedBinding != null) {
                        ((MaterialAutoCompleteTextView) createFeedBinding.urlInput).showDropDown();
                        return;
                    } else {
                        k3.f_2.o("binding");
                        throw null;
                    }
                }
                return;
            // The Boolean chooses the summary: true selects the regular text, and false selects
            // the locked variant. The switch's own checked state is not changed here.
            case 12:
                NotificationSettingsFragment this$010 = (NotificationSettingsFragment) this.first;
                SwitchPreferenceCompat quickActionsPref = (SwitchPreferenceCompat) this.second;
                Boolean bool = (Boolean) obj;
                k3.f_2.e(this$010, "this$0");
                k3.f_2.e(quickActionsPref, "$quickActionsPref");
                k3.f_2.d(bool, "it");
                quickActionsPref.setSummary(quickActionsPref.getContext().getString(bool.booleanValue() ? R.string.quick_actions_in_notifications_summary : R.string.quick_actions_in_notifications_summary_locked));
                return;
            // There are three outcomes. When pg.h_2.s returns true for the playing media's link
            // and this article's link, the event's player is adopted. When another item is playing
            // and the control view already has a player, nothing happens. Otherwise a new player
            // is created for this article.
            case 13:
                ArticleFeedView article = (ArticleFeedView) this.first;
                ArticlePreviewFragment this$011 = (ArticlePreviewFragment) this.second;
                PlayMediaEvent playMediaEvent3 = (PlayMediaEvent) obj;
                k3.f_2.e(article, "$article");
                k3.f_2.e(this$011, "this$0");
                PlayableMedia playingMedia = playMediaEvent3.media;
                Player player = playMediaEvent3.player;
                if (pg.h_2.s(playingMedia.link, article.link, true)) {
                    // If the control view already holds this exact player, the handler returns
                    // early and also skips updatePlayerDuration.
                    if (k3.f_2.a(this$011.getBinding().playerControlView.getPlayer(), player)) {
                        return;
                    }
                    // The shared player gets this fragment's listener, and the view model keeps a
                    // reference to it, so a later event that finds it already attached returns at
                    // the check above.
                    player.addListener(this$011.playerListener);
                    this$011.getBinding().playerControlView.setPlayer(player);
                    this$011.bindPreferences();
                    ArticlePreviewViewModel model = this$011.getViewModel();
                    Objects.requireNonNull(model);
                    model.player = player;
                } else if (this$011.getBinding().playerControlView.getPlayer() != null) {
                    return;
                } else {
                    ArticlePreviewViewModel viewModel = this$011.getViewModel();
                    Objects.requireNonNull(viewModel);
                    String str2 = article.audioUrl;
                    // A new player needs the article's audioUrl. A null audioUrl throws
                    // IllegalArgumentException instead of creating a player.
                    if (str2 != null) {
                        String link = article.link;
                        PlayableMediaType playableMediaType = PlayableMediaType.FEED;
                        PlayableMedia media = new PlayableMedia(link, str2, playableMediaType, article.title, article.feedName, PlayableMediaSource.AUDIO, article.getPreviewImage());
                        MediaPlayerFactory mediaPlayerFactory = viewModel.playerFactory;
                        String link2 = media.link;
                        String audioUrl = media.url;
                        Player player2 = viewModel.player;
                        Long valueOf = player2 == null ? null : player2.getCurrentPosition();
                        // Resume from the live player's position, else from the stored one
                        long longValue = valueOf != null ? valueOf.longValue() : article.playedMediaPosition >= 0 ? article.playedMediaPosition : 0L;
                        // Example: a live view model player at 42000 ms starts the new one at
                        // 42000. With no player and playedMediaPosition 5000, it starts at 5000.
                        // With no player and playedMediaPosition -1, it starts at 0.
                        SimpleExoPlayer createPlayer = mediaPlayerFactory.createPlayer(link2, audioUrl, longValue, media.type);
                        viewModel.player = createPlayer;
                        createPlayer.addListener(this$011.playerListener);
                        this$011.getBinding().playerControlView.setPlayer(createPlayer);
                        this$011.bindPreferences();
                    } else {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                }
                // Reached after either the adopt path or the create path, but not after the two
                // early returns.
                this$011.updatePlayerDuration();
                return;
            // Puts the screen into a loading state before the load. The progress bar becomes
            // visible (0), and the error view, content and bottom bar are hidden (8). binding is
            // checked for null before each access.
            case 14:
                ReaderActivity this$012 = (ReaderActivity) this.first;
                ObjectRef link3 = (ObjectRef) this.second;
                Unit unit6 = (Unit) obj;
                k3.f_2.e(this$012, "this$0");
                k3.f_2.e(link3, "$link");
                FeedFragmentBinding feedFragmentBinding = this$012.binding;
                if (feedFragmentBinding == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                View view = feedFragmentBinding.progressBar;
                k3.f_2.d(view, "binding.progressBar");
                view.setVisibility(0);
                FeedFragmentBinding feedFragmentBinding2 = this$012.binding;
                if (feedFragmentBinding2 == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                View view2 = feedFragmentBinding2.clError;
                k3.f_2.d(view2, "binding.clError");
                view2.setVisibility(8);
                FeedFragmentBinding feedFragmentBinding3 = this$012.binding;
                if (feedFragmentBinding3 == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                View view3 = feedFragmentBinding3.nsvContent;
                k3.f_2.d(view3, "binding.nsvContent");
                view3.setVisibility(8);
                FeedFragmentBinding feedFragmentBinding4 = this$012.binding;
                if (feedFragmentBinding4 == null) {
                    k3.f_2.o("binding");
                    throw null;
                }
                View view4 = feedFragmentBinding4.bottomAppBar;
                k3.f_2.d(view4, "binding.bottomAppBar");
                view4.setVisibility(8);
                // The link is read from the ObjectRef now, so a value written into it after
                // construction is the one loaded.
                this$012.getViewModel().loadArticle((String) link3.element);
                return;
            // Each emitted tag list is turned into the list of tag ids and paired with the
            // captured link. Example: tags with ids 4 and 9 push Pair(link, [4, 9]). An empty list
            // pushes the link with an empty id list.
            case 15:
                SavedArticlesViewModel this$015 = (SavedArticlesViewModel) this.first;
                String link4 = (String) this.second;
                List<TagEntity> it5 = (List) obj;
                k3.f_2.e(this$015, "this$0");
                k3.f_2.e(link4, "$link");
                relays.FileQueue linkRelay = this$015.linkRelay;
                k3.f_2.d(it5, "tags");
                ArrayList arrayList = new ArrayList(xf.g_2.A(it5, 10));
                for (TagEntity tagEntity : it5) {
                    arrayList.add(Long.valueOf(tagEntity.id));
                }
                linkRelay.accept(new kotlin.Pair<>(link4, arrayList));
                return;
            // Every emitted list replaces the whole view state. The captured filter is the one
            // from subscription time, so a filter change needs a new subscription to show up here.
            case 16:
                SavedArticlesViewModel this$016 = (SavedArticlesViewModel) this.first;
                SavedArticlesViewModel.Filter filter = (SavedArticlesViewModel.Filter) this.second;
                List it6 = (List) obj;
                k3.f_2.e(this$016, "this$0");
                k3.f_2.e(filter, "$filter");
                MutableLiveData<SavedArticlesViewModel.ViewState> stateLive = this$016.stateLive;
                k3.f_2.d(it6, "it");
                stateLive.setValue(new SavedArticlesViewModel.ViewState(it6, filter));
                return;
            // An empty result is ignored, so nothing is pushed, marked or recorded. Otherwise the
            // element chosen by k_2.G is pushed to articleRelay. Marking as read is launched in
            // the view model scope, and a visit is recorded.
            case 17:
                SavedArticleDetailsViewModel this$017 = (SavedArticleDetailsViewModel) this.first;
                String str3 = (String) this.second;
                List<SavedArticle> it7 = (List) obj;
                k3.f_2.e(this$017, "this$0");
                k3.f_2.e(str3, "$link");
                k3.f_2.d(it7, "it");
                if (!it7.isEmpty()) {
                    SavedArticle article2 = (SavedArticle) k_2.G(it7);
                    this$017.articleRelay.accept(article2);
                    app.savedarticles.MarkArticleAsReadKt.launchMarkAsRead(androidx.lifecycle.ViewModelKt.getViewModelScope(this$017), new MarkArticleAsRead(this$017, str3));
                    String articleLink = article2.link;
                    String str4 = article2.title;
                    // A null title is stored as "" so addVisit always gets a non-null title.
                    if (str4 == null) {
                        str4 = "";
                    }
                    // The disposable returned by addVisit is passed to sf.a_2.g together with the
                    // view model's disposables.
                    sf.a_2.g(this$017.disposables, this$017.tagDao.addVisit(articleLink, str4, HistoryEntity.VisitType.SavedArticle));
                    return;
                }
                return;
            // Mirrors case 13 for a saved article. The control view is found by id on each access,
            // the media type is SAVED, and a new player starts at the article's stored
            // audioPosition rather than at a live player's position.
            case 18:
                SavedArticle article4 = (SavedArticle) this.first;
                SavedArticleReaderActivity this$018 = (SavedArticleReaderActivity) this.second;
                PlayMediaEvent playMediaEvent4 = (PlayMediaEvent) obj;
                k3.f_2.e(article4, "$article");
                k3.f_2.e(this$018, "this$0");
                PlayableMedia playingMedia2 = playMediaEvent4.media;
                Player player3 = playMediaEvent4.player;
                if (pg.h_2.s(playingMedia2.link, article4.link, true)) {
                    if (k3.f_2.a(((PlayerControlView) this$018.findViewById(R.id.pcSavedAudioPlayer)).getPlayer(), player3)) {
                        return;
                    }
                    player3.addListener(this$018.playerListener);
                    ((PlayerControlView) this$018.findViewById(R.id.pcSavedAudioPlayer)).setPlayer(player3);
                    this$018.bindPreferences();
                    SavedArticleDetailsViewModel model2 = this$018.getViewModel();
                    Objects.requireNonNull(model2);
                    model2.player = player3;
                } else if (((PlayerControlView) this$018.findViewById(R.id.pcSavedAudioPlayer)).getPlayer() != null) {
                    return;
                } else {
                    SavedArticleDetailsViewModel viewModel2 = this$018.getViewModel();
                    Objects.requireNonNull(viewModel2);
                    String str5 = article4.audioUrl;
                    if (str5 != null) {
                        String link5 = article4.link;
                        PlayableMediaType playableMediaType2 = PlayableMediaType.SAVED;
                        String title = article4.title;
                        if (title == null) {
                            title = "";
                        }
                        String feedTitle = article4.feedTitle;
                        // Display fields fall back when null: title becomes "", and the feed title
                        // falls back to siteName.
                        PlayableMedia media2 = new PlayableMedia(link5, str5, playableMediaType2, title, feedTitle == null ? article4.siteName : feedTitle, PlayableMediaSource.AUDIO, article4.imageUrl);
                        SimpleExoPlayer createPlayer2 = viewModel2.playerFactory.createPlayer(media2.link, media2.url, article4.audioPosition, media2.type);
                        viewModel2.player = createPlayer2;
                        createPlayer2.addListener(this$018.playerListener);
                        ((PlayerControlView) this$018.findViewById(R.id.pcSavedAudioPlayer)).setPlayer(createPlayer2);
                        this$018.bindPreferences();
                    } else {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                }
                this$018.updatePlayerDuration();
                return;
            // Each empty-view click starts the intent that ReaderPrefs.createCountryIntent builds
            // from the activity and preferences.
            case 19:
                Activity this_handleEmptyViewClicks = (Activity) this.first;
                SharedPreferences prefs = (SharedPreferences) this.second;
                Unit unit7 = (Unit) obj;
                k3.f_2.e(this_handleEmptyViewClicks, "$this_handleEmptyViewClicks");
                k3.f_2.e(prefs, "$prefs");
                this_handleEmptyViewClicks.startActivity(ReaderPrefs.createCountryIntent(this_handleEmptyViewClicks, prefs));
                return;
            // Handles kind 20 and any kind without its own case. Idle and Running build a
            // notification and fall through to the startForeground call at the end. Stopped posts
            // its own notification and returns before that call. Any other state does nothing.
            default:
                WebServerService this$019 = (WebServerService) this.first;
                Intent intent = (Intent) this.second;
                ServiceState it8 = (ServiceState) obj;
                k3.f_2.e(this$019, "this$0");
                Notification notification;
                if (k3.f_2.a(it8, ServiceState.Idle.INSTANCE)) {
                    ChannelType channelType2 = ChannelType.Server;
                    androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this$019, channelType2.getId());
                    builder.setSmallIcon(R.drawable.ic_status_bar);
                    builder.setContentTitle(this$019.getString(R.string.starting_server));
                    builder.setContentIntent(this$019.getContentIntent());
                    builder.setShowWhen(true);
                    builder.setOngoing(true);
                    builder.setColor(this$019.getAccentColor());
                    // Arguments 0, 0 and true give an indeterminate progress bar while the server
                    // starts.
                    builder.setProgress(0, 0, true);
                    notification = builder.build();
                    k3.f_2.d(notification, "Builder(this, Notificati\u2026   }\n            .build()");
                } else if (it8 instanceof ServiceState.Running) {
                    // The running message is formatted with the address that getIpAddress returns,
                    // and the same text is used for the collapsed line and the expanded big text.
                    String content = this$019.getString(R.string.server_running_message, this$019.getIpAddress());
                    k3.f_2.d(content, "getString(R.string.serve\u2026_message, getIpAddress())");
                    String title2 = this$019.getString(R.string.server_running);
                    k3.f_2.d(title2, "getString(R.string.server_running)");
                    ChannelType channelType3 = ChannelType.Server;
                    a0.k_2 builder2 = new a0.k_2(this$019, channelType3.getId());
                    builder2.setSmallIcon(R.drawable.ic_status_bar);
                    builder2.setContentTitle(title2);
                    builder2.setContentText(content);
                    builder2.setContentIntent(this$019.getContentIntent());
                    androidx.core.app.NotificationCompat.BigTextStyle style = new androidx.core.app.NotificationCompat.BigTextStyle();
                    style.bigText(content);
                    style.setBigContentTitle(title2);
                    if (style != null) {
                        builder2.setStyle(style);
                        // setStyle binds the style to the builder
                    }
                    builder2.setShowWhen(true);
                    String string = this$019.getString(R.string.stop);
                    Intent intent2 = new Intent(this$019, WebServerService.class);
                    intent2.setAction("ACTION_STOP");
                    // The extra is false, so this intent itself does not ask for force_stop.
                    intent2.putExtra("force_stop", false);
                    PendingIntent stopIntent = PendingIntent.getService(this$019, 1000, intent2, 134217728);
                    k3.f_2.d(stopIntent, "getService(\n            \u2026_UPDATE_CURRENT\n        )");
                    builder2.addAction(R.drawable.ic_pause, string, stopIntent);
                    builder2.setColor(this$019.getAccentColor());
                    notification = builder2.build();
                    k3.f_2.d(notification, "Builder(this, Notificati\u2026   }\n            .build()");
                } else if (k3.f_2.a(it8, ServiceState.Stopped.INSTANCE)) {
                    ChannelType channelType4 = ChannelType.Server;
                    a0.k_2 builder3 = new a0.k_2(this$019, channelType4.getId());
                    builder3.setSmallIcon(R.drawable.ic_status_bar);
                    builder3.setContentTitle(this$019.getString(R.string.server_stopped));
                    builder3.setContentIntent(this$019.getContentIntent());
                    builder3.setShowWhen(true);
                    String string2 = this$019.getString(R.string.restart);
                    Intent intent3 = new Intent(this$019, WebServerService.class);
                    intent3.setAction("ACTION_START");
                    intent3.putExtra("force_stop", false);
                    // A distinct request code and action keep this restart PendingIntent separate
                    // from the stop PendingIntent built for the Running state.
                    PendingIntent startRestartIntent = PendingIntent.getService(this$019, 1001, intent3, 134217728);
                    k3.f_2.d(startRestartIntent, "getService(\n            \u2026_UPDATE_CURRENT\n        )");
                    builder3.addAction(R.drawable.ic_replay, string2, startRestartIntent);
                    builder3.setColor(this$019.getAccentColor());
                    Notification stoppedNotification = builder3.build();
                    k3.f_2.d(stoppedNotification, "Builder(this, Notificati\u2026   }\n            .build()");
                    // The stopped notice reuses id 100, so it replaces the starting or running
                    // notification instead of adding a second one.
                    this$019.getNotificationManager().notify(100, stoppedNotification);
                    // force_stop comes from the intent captured at construction, and a null intent
                    // counts as false. When it is true, stopForeground(true) also removes the
                    // notification and stopSelf ends the service. When it is false, the service
                    // leaves the foreground, the notice stays posted and the service keeps
                    // running.
                    boolean booleanExtra = intent == null ? false : intent.getBooleanExtra("force_stop", false);
                    this$019.stopForeground(booleanExtra);
                    if (booleanExtra) {
                        this$019.stopSelf();
                        return;
                    }
                    return;
                } else {
                    return;
                }
                // Idle and Running both use id 100 for startForeground, and notify with the same
                // id replaces the shown notification rather than posting a new one.
                this$019.startForeground(100, notification);
                this$019.getNotificationManager().notify(100, notification);
                return;
        }
    }
}
