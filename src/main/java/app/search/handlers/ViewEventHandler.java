/*
 * Routes events from the search screen's streams to actions on its SearchFragment owner, with kind
 * choosing which payload type accept expects and how it is handled. Kind 0 takes FeedAction values
 * and opens articles, links, previews, feeds, videos or an image viewer, toggles favorites or
 * starts saving; kind 1 starts downloads; kinds 2 and 5 open saved articles; kind 3 refreshes
 * result rows; kind 4 handles saved-article events; kind 6 shows a snackbar; any other kind takes
 * a FilterSelection and opens the filter sheet. Each branch casts the payload without checking, so
 * the kind must match the stream it is subscribed to.
 */
package app.search.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.ArticleChangePayload;
import app.articles.ArticleView;
import app.feed.holder.FeedAction;
import links.LinkManagerFactory;
import app.belberia.Dispatcher;
import app.rx.Subscriptions;
import app.saved.list.ArticleDetailRoute;
import app.saved.list.ArticleEvent;
import app.saved.list.ArticleRoute;
import app.saved.list.ArticleWebRoute;
import saveoptions.SaveArticleOptionsFragment;
import app.ui.EventBus;
import app.ui.SourceEvent;
import app.util.ImageUrlParser;
import app.viewer.actions.OverlayTagClickListener;
import app.viewer.builder.ImageViewerBuilder;
import app.viewer.dialog.ImageViewerDialog;

import com.google.android.material.snackbar.Snackbar;
import com.dradedex.mrga.feature.downloader.DownloaderService;
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.search.SearchViewModel;
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity;
import com.dradedex.mrga.feature.youtube.PipVideoActivity;
import com.dradedex.plenary.R;

import entity.SavedArticle;
import feature.view.widgets.ImageOverlayView;
import feature.view.widgets.UiUtils;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class ViewEventHandler implements Consumer<Object> {
    // Selects which of the owner's event streams this consumer handles.
    public final int kind;
    /**
     * The search screen that each branch uses for its view model, adapter, context or fragment
     * manager.
     */
    public final SearchFragment owner;

    public ViewEventHandler(SearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                SearchFragment owner = this.owner;
                FeedAction action = (FeedAction) o;
                ArticleView item;
                int index;
                List<String> images;
                // OpenArticle goes straight to openArticle at the end; every other action is
                // tested in turn, and those that yield an intent share the startActivity call
                // below.
                if (!(action instanceof FeedAction.OpenArticle)) {
                    Intent intent;
                    if (!(action instanceof FeedAction.ArticleTap)) {
                        if (action instanceof FeedAction.ExternalLink) {
                            LinkManagerFactory linkManagerFactory = owner.linkManagerFactory;
                            FragmentActivity activity = owner.requireActivity();
                            FeedAction.ExternalLink link = (FeedAction.ExternalLink) action;
                            String url = link.url;
                            // The link manager built for this url turns the full url list into the
                            // intent.
                            intent = linkManagerFactory.createFragment(activity, url).toIntent(link.urlList);
                        } else if (action instanceof FeedAction.PreviewArticle) {
                            ArticlePreviewActivity.Companion companion = ArticlePreviewActivity.Companion;
                            Context context = owner.requireContext();
                            FeedAction.PreviewArticle preview = (FeedAction.PreviewArticle) action;
                            intent = companion.createPreviewIntent(context, preview.url, preview.content);
                        } else {
                            // ArticleAt toggles the favorite flag of the result at its index
                            // instead of navigating; the index must lie within the current results
                            // list.
                            if (action instanceof FeedAction.ArticleAt) {
                                SearchViewModel model = owner.getSearchViewModel();
                                int position = ((FeedAction.ArticleAt) action).index;
                                SearchViewModel.FeedState state = model.mutableFeedState.getValue();
                                SearchResultItem result = state.results.get(position);
                                // A result already marked favorite is removed and any other is
                                // added, keyed by its link.
                                Completable completable = result.getArticleView().favorite
                                        ? model.articleDao.removeFavorites(ImageUrlParser.listOf(result.getArticleView().link))
                                        : model.articleDao.addFavorite(result.getArticleView().link);
                                // The DAO work runs on the io scheduler and its disposable joins
                                // the view model's disposables, so this handler returns at once.
                                Subscriptions.plusAssign(model.disposables,
                                        completable.subscribeOn(Schedulers.io()).subscribe());
                                return;
                            }
                            if (action instanceof FeedAction.SaveOptions) {
                                FeedAction.SaveOptions options = (FeedAction.SaveOptions) action;
                                // The options sheet opens only when saving is enabled and tagging
                                // is not. For example, isEnabled true with tagEnabled false shows
                                // the sheet with the position and forced flag as arguments, while
                                // any other mix saves directly through onSaveClick.
                                if (options.isEnabled && !options.tagEnabled) {
                                    int position = options.position;
                                    boolean forced = options.isForced;
                                    SaveArticleOptionsFragment fragment = new SaveArticleOptionsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", position);
                                    bundle.putBoolean("forced", forced);
                                    fragment.setArguments(bundle);
                                    fragment.show(owner.getFragmentManager(), SaveArticleOptionsFragment.class.getName());
                                    return;
                                }
                                owner.getSearchViewModel().onSaveClick(options.isForced, options.position, false);
                                return;
                            }
                            // Actions of any other type are ignored.
                            if (!(action instanceof FeedAction.OpenFeed)) {
                                return;
                            }
                            intent = SingleFeedActivity.createIntent(owner.requireContext(), ((FeedAction.OpenFeed) action).id);
                        }
                        // Reached for ExternalLink, PreviewArticle and OpenFeed, the three
                        // branches that set intent.
                        owner.startActivity(intent);
                        return;
                    }
                    FeedAction.ArticleTap tap = (FeedAction.ArticleTap) action;
                    // A video item opens in picture-in-picture only when the base activity is
                    // ready; otherwise it falls to the thumbnail or article paths.
                    if (tap.item.hasVideo() && owner.isBaseActivityReady()) {
                        FragmentActivity activity = owner.requireActivity();
                        SharedPreferences prefs = owner.prefs;
                        String videoId = tap.item.getVideoId();
                        intent = PipVideoActivity.createPipIntent(activity, prefs, videoId, tap.item.link);
                        owner.startActivity(intent);
                        return;
                    }
                    String imageUrl = tap.item.getThumbnail();
                    // With no thumbnail the tap falls through to openArticle, the same as
                    // OpenArticle.
                    if (imageUrl != null) {
                        FragmentActivity activity = owner.requireActivity();
                        ImageView transitionView = tap.imageView;
                        // The thumbnail url becomes the viewer's image list through
                        // ImageUrlParser.listOf.
                        List list = ImageUrlParser.listOf(imageUrl);
                        Dispatcher loader = new Dispatcher(activity);
                        ImageViewerBuilder builder = new ImageViewerBuilder<>(list, loader);
                        // The viewer is configured with zoom off, a custom overlay whose tag
                        // button is wired to this image url, and a translucent background color.
                        builder.shouldZoom = false;
                        ImageOverlayView overlay = new ImageOverlayView(activity);
                        overlay.binding.btnTag.setOnClickListener(new OverlayTagClickListener(overlay, imageUrl));
                        builder.customOverlayView = overlay;
                        builder.backgroundColorRes = ContextCompat.getColor(activity, R.color.trans_black);
                        // The tapped image view, when present, becomes the start view for the
                        // opening animation.
                        if (transitionView != null) {
                            builder.startView = transitionView;
                        }
                        ImageViewerDialog dialog = new ImageViewerDialog<>(activity, builder);
                        // The dialog is shown only for a non-empty image list; otherwise a warning
                        // is logged and nothing opens.
                        if (!builder.images.isEmpty()) {
                            dialog.animateOpen = true;
                            dialog.dialog.show();
                            return;
                        }
                        Log.w(activity.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                        return;
                    }
                    item = tap.item;
                    index = tap.index;
                    images = tap.images;
                } else {
                    FeedAction.OpenArticle open = (FeedAction.OpenArticle) action;
                    item = open.item;
                    index = open.index;
                    images = open.images;
                }
                // Shared by OpenArticle and by article taps that neither played a video nor had a
                // thumbnail.
                owner.openArticle(item, index, images);
                return;
            }
            case 1: {
                Fragment fragment = this.owner;
                List list = (List) o;
                // Downloads start only while the fragment is added and not detached, since
                // requireContext needs a host; lists arriving otherwise are dropped.
                if (fragment.isAdded() && !fragment.isDetached()) {
                    Context context = fragment.requireContext();
                    DownloaderService.start(context, list);
                }
                return;
            }
            case 2: {
                Fragment fragment = this.owner;
                String articleId = (String) o;
                SavedArticleReaderActivity.Companion companion = SavedArticleReaderActivity.Companion;
                Context context = fragment.requireContext();
                // The payload is the saved article id passed to the reader.
                fragment.startActivity(companion.createIntent(context, articleId, -1));
                return;
            }
            case 3: {
                SearchFragment owner = this.owner;
                Iterable iterable = (List) o;
                // Each number in the list is a row position. For example, [2, 5] notifies rows 2
                // and 5 with ArticleChangePayload, so the adapter receives a payload-bearing
                // change instead of a plain one.
                for (Number number : (Iterable<Number>) iterable) {
                    int position = number.intValue();
                    RecyclerView.Adapter adapter = owner.adapter;
                    adapter.notifyItemChanged(position, ArticleChangePayload.INSTANCE);
                }
                return;
            }
            case 4: {
                SearchFragment owner = this.owner;
                ArticleEvent event = (ArticleEvent) o;
                if (event instanceof ArticleEvent.Open) {
                    SearchViewModel model = owner.getSearchViewModel();
                    int position = ((ArticleEvent.Open) event).position;
                    SearchViewModel.SavedArticlesState state = model.savedArticlesState.getValue();
                    SavedArticle article = state.articles.get(position);
                    String content = article.content;
                    // Null or empty content sends the article to the web route, otherwise to the
                    // detail route; for example, content "" yields ArticleWebRoute. The route is
                    // pushed into articleRoutes rather than started here, and kind 5 of this class
                    // turns such routes into activities.
                    boolean noContent = content == null || content.length() == 0;
                    model.articleRoutes.onNext(!noContent ? new ArticleDetailRoute(article) : new ArticleWebRoute(article));
                } else if (event instanceof ArticleEvent.ToggleFavorite) {
                    SearchViewModel model = owner.getSearchViewModel();
                    int position = ((ArticleEvent.ToggleFavorite) event).position;
                    SearchViewModel.SavedArticlesState state = model.savedArticlesState.getValue();
                    SavedArticle article = state.articles.get(position);
                    // Same toggle as kind 0, but on the saved-article DAO, keyed by the article
                    // url and run on the io scheduler.
                    Completable completable = article.favorite
                            ? model.savedArticleDao.removeFavorites(ImageUrlParser.listOf(article.url))
                            : model.savedArticleDao.addFavorites(ImageUrlParser.listOf(article.url));
                    Subscriptions.plusAssign(model.disposables, completable.subscribeOn(Schedulers.io()).subscribe());
                } else if (event instanceof ArticleEvent.Share) {
                    FragmentActivity activity = owner.requireActivity();
                    SavedArticle article = ((ArticleEvent.Share) event).article;
                    String title = article.title;
                    // A null title is shared as an empty string.
                    UiUtils.share(activity, title == null ? "" : title, article.url, article.description);
                }
                return;
            }
            case 5: {
                Fragment fragment = this.owner;
                ArticleRoute route = (ArticleRoute) o;
                Intent intent;
                if (route instanceof ArticleDetailRoute) {
                    // Detail routes open the reader with the article url, while web routes open a
                    // web view with the web title and url; any other route is ignored.
                    intent = SavedArticleReaderActivity.Companion.createIntent(fragment.requireContext(), route.article.url, -1);
                } else {
                    if (!(route instanceof ArticleWebRoute)) {
                        return;
                    }
                    Context context = fragment.requireContext();
                    SavedArticle article = route.article;
                    String webTitle = article.webTitle;
                    String webUrl = article.webUrl;
                    intent = SavedArticleWebViewActivity.createIntent(context, webTitle, webUrl);
                }
                fragment.startActivity(intent);
                return;
            }
            case 6: {
                Fragment fragment = this.owner;
                Integer message = (Integer) o;
                Activity activity = fragment.requireActivity();
                int messageRes = message;
                // The payload is a string resource id; the snackbar attaches to the activity's
                // content view and, with a null anchor, is laid out without one.
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), messageRes, 0);
                snackbar.setAnchorView(null);
                snackbar.show();
                return;
            }
            default: {
                Fragment fragment = this.owner;
                // Kinds other than 0 to 6 end here and expect a FilterSelection.
                FilterSelection selection = (FilterSelection) o;
                // The filter sheet is shown only while the screen is visible and attached. The
                // SourceEvent is posted before the sheet's show transaction commits, so it comes
                // before the sheet's own SourceEvent subscription in onViewCreated.
                if (fragment.isVisible() && !fragment.isDetached()) {
                    SourceEvent event = new SourceEvent(selection);
                    EventBus.bus.onNext(event);
                    new SearchFilterSelectionFragment().show(fragment.getFragmentManager(), SearchFilterSelectionFragment.class.getName());
                }
                return;
            }
        }
    }
}
