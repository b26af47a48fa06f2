package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;

/**
 * One binding class for several layouts (R8 merged their generated bindings into one): the saved-article
 * list row, the saved-article reader ({@code activity_saved_article_reader}) and the new-feed screen. Each
 * field holds the view of that id in the bound layout, or null when the layout has none.
 */
public final class CreateFeedBinding implements ViewBinding {
    public final View root;

    // saved-article list row
    public final View bangFavorite;
    public final View contentBarrier;
    public final View contentDivider;
    public final View groupActions;
    public final View ivArticle;
    public final View ivFavorite;
    public final View ivSelectedWithImage;
    public final View ivShare;
    public final View ivTags;
    public final View llActions;
    public final View materialCard;
    public final View readFilter;
    public final TextView tvContent;
    public final TextView tvDomain;
    public final TextView tvTitle;

    // saved-article reader
    public final TextView tvSubtitle;
    public final TextView tvMeta;
    public final TextView tvSummary;
    public final TextView tvReadingTime;
    public final TextView tvLink;
    public final TextView tvPreview;
    public final TextView tvDetails;
    public final View fab;
    public final View chipTags;
    public final View bottomAppBar;
    public final NestedScrollView scrollView;
    public final View loadingView;

    // new-feed screen and the lists that share this class
    public final View etName;
    public final View etDescription;
    public final View switchPodcast;
    public final View switchNotifications;
    public final View btnAllowedKeywords;
    public final View btnBlockedKeywords;
    public final View tilUrl;
    public final View urlLayout;
    public final View urlInput;
    public final View rvArticles;
    public final View rvSavedArticles;
    public final View progressBar;
    public final View nsvContent;
    public final View clError;

    /** The saved-article list row, from the views its adapter looked up. */
    public CreateFeedBinding(View root, View bangFavorite, View contentBarrier, View contentDivider,
            View groupActions, View ivArticle, View ivFavorite, View ivSelectedWithImage, View ivShare,
            View ivTags, View llActions, View materialCard, View readFilter, TextView tvContent,
            TextView tvDomain, TextView tvTitle) {
        this.root = root;
        this.bangFavorite = bangFavorite;
        this.contentBarrier = contentBarrier;
        this.contentDivider = contentDivider;
        this.groupActions = groupActions;
        this.ivArticle = ivArticle;
        this.ivFavorite = ivFavorite;
        this.ivSelectedWithImage = ivSelectedWithImage;
        this.ivShare = ivShare;
        this.ivTags = ivTags;
        this.llActions = llActions;
        this.materialCard = materialCard;
        this.readFilter = readFilter;
        this.tvContent = tvContent;
        this.tvDomain = tvDomain;
        this.tvTitle = tvTitle;
        this.tvSubtitle = null;
        this.tvMeta = null;
        this.tvSummary = null;
        this.tvReadingTime = null;
        this.tvLink = null;
        this.tvPreview = null;
        this.tvDetails = null;
        this.fab = null;
        this.chipTags = null;
        this.bottomAppBar = null;
        this.scrollView = null;
        this.loadingView = null;
        this.etName = null;
        this.etDescription = null;
        this.switchPodcast = null;
        this.switchNotifications = null;
        this.btnAllowedKeywords = null;
        this.btnBlockedKeywords = null;
        this.tilUrl = null;
        this.urlLayout = null;
        this.urlInput = null;
        this.rvArticles = null;
        this.rvSavedArticles = null;
        this.progressBar = null;
        this.nsvContent = null;
        this.clError = null;
    }

    private CreateFeedBinding(View root) {
        this.root = root;
        this.bangFavorite = root.findViewById(R.id.bang_favorite);
        this.contentBarrier = root.findViewById(R.id.content_barrier);
        this.contentDivider = root.findViewById(R.id.content_divider);
        this.groupActions = root.findViewById(R.id.group_actions);
        this.ivArticle = root.findViewById(R.id.iv_article);
        this.ivFavorite = root.findViewById(R.id.iv_favorite);
        this.ivSelectedWithImage = root.findViewById(R.id.iv_selected_with_image);
        this.ivShare = root.findViewById(R.id.iv_share);
        this.ivTags = root.findViewById(R.id.iv_tags);
        this.llActions = root.findViewById(R.id.ll_actions);
        this.materialCard = root.findViewById(R.id.material_card);
        this.readFilter = root.findViewById(R.id.read_filter);
        this.tvContent = root.findViewById(R.id.tvContent);
        this.tvDomain = root.findViewById(R.id.tv_domain);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.tvMeta = root.findViewById(R.id.tvMeta);
        this.tvSummary = root.findViewById(R.id.tvSummary);
        this.tvReadingTime = root.findViewById(R.id.tvReadingTime);
        this.tvLink = root.findViewById(R.id.tvLink);
        this.tvPreview = root.findViewById(R.id.tvPreview);
        this.tvDetails = root.findViewById(R.id.tvReadingTime);
        this.fab = root.findViewById(R.id.fab);
        this.chipTags = root.findViewById(R.id.chipTags);
        this.bottomAppBar = root.findViewById(R.id.bottomAppBar);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.etName = root.findViewById(R.id.etName);
        this.etDescription = root.findViewById(R.id.etDescription);
        this.switchPodcast = root.findViewById(R.id.switchPodcast);
        this.switchNotifications = root.findViewById(R.id.switchNotifications);
        this.btnAllowedKeywords = root.findViewById(R.id.btnAllowedKeywords);
        this.btnBlockedKeywords = root.findViewById(R.id.btnBlockedKeywords);
        this.tilUrl = root.findViewById(R.id.tilUrl);
        this.urlLayout = root.findViewById(R.id.urlLayout);
        this.urlInput = root.findViewById(R.id.urlInput);
        this.rvArticles = root.findViewById(R.id.rvArticles);
        this.rvSavedArticles = root.findViewById(R.id.rvSavedArticles);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.nsvContent = root.findViewById(R.id.nsvContent);
        this.clError = root.findViewById(R.id.clError);
    }

    /** Binds any of the layouts above: each field gets the view of its id, if the layout has one. */
    public static CreateFeedBinding bind(View root) {
        return new CreateFeedBinding(root);
    }

    /** The reader's article text (the same view as {@link #tvPreview}, where the saved readable text is shown). */
    public TextView getContent() {
        return tvPreview;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
