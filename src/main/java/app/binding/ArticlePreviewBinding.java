package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dradedex.mrga.feature.view.NestedWebView;
import com.dradedex.plenary.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of {@code fragment_article_preview} (ArticlePreviewFragment: one article of the preview pager). */
public final class ArticlePreviewBinding implements ViewBinding {
    public final View rootView;
    public final View progressBar;
    public final View content;
    public final NestedScrollView scrollView;
    public final ImageView ivCover;
    public final ImageView ivFeedIcon;
    public final TextView tvFeedLabel;
    public final TextView tvFeedName;
    public final TextView tvTitle;
    public final TextView tvAuthor;
    public final TextView tvDate;
    public final TextView tvLink;
    public final TextView tvComments;
    public final ChipGroup cgLabels;
    public final View divider;
    public final TextView tvPreview;
    public final NestedWebView webPreview;
    /** The same web view as {@link #webPreview} (the name the page-rendering code uses). */
    public final NestedWebView webView;
    public final View audioContainer;
    public final View audioDivider;
    public final PlayerControlView playerControls;
    public final PlayerControlView playerControlView;
    public final View bottomDivider;
    public final BottomAppBar bottomAppBar;
    public final FloatingActionButton fab;
    public final ExtendedFloatingActionButton btnOpenExternal;

    private ArticlePreviewBinding(View rootView) {
        this.rootView = rootView;
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.content = rootView.findViewById(R.id.content);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.ivCover = rootView.findViewById(R.id.ivCover);
        this.ivFeedIcon = rootView.findViewById(R.id.ivFeedIcon);
        this.tvFeedLabel = rootView.findViewById(R.id.tvFeedLabel);
        this.tvFeedName = rootView.findViewById(R.id.tvFeedName);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvAuthor = rootView.findViewById(R.id.tvAuthor);
        this.tvDate = rootView.findViewById(R.id.tvDate);
        this.tvLink = rootView.findViewById(R.id.tvLink);
        this.tvComments = rootView.findViewById(R.id.tvComments);
        this.cgLabels = rootView.findViewById(R.id.cgLabels);
        this.divider = rootView.findViewById(R.id.divider);
        this.tvPreview = rootView.findViewById(R.id.tvPreview);
        this.webPreview = rootView.findViewById(R.id.webPreview);
        this.webView = this.webPreview;
        this.audioContainer = rootView.findViewById(R.id.audioContainer);
        this.audioDivider = rootView.findViewById(R.id.audioDivider);
        this.playerControls = rootView.findViewById(R.id.playerControls);
        this.playerControlView = this.playerControls;
        this.bottomDivider = rootView.findViewById(R.id.bottomDivider);
        this.bottomAppBar = rootView.findViewById(R.id.bottomAppBar);
        this.fab = rootView.findViewById(R.id.fab);
        this.btnOpenExternal = rootView.findViewById(R.id.btnOpenExternal);
    }

    public static ArticlePreviewBinding bind(View rootView) {
        return new ArticlePreviewBinding(rootView);
    }

    public static ArticlePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_article_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
