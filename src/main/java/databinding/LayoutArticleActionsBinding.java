package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;

/** View binding of {@code layout_article_actions.xml}: the bar of actions on the selected articles of the Feed tab. */
public final class LayoutArticleActionsBinding implements ViewBinding {
    private final View root;
    public final ImageView ivFavorite;
    public final ImageView ivRead;
    public final ImageView ivClose;
    public final ImageView ivSave;
    public final ImageView ivDelete;

    private LayoutArticleActionsBinding(View root, ImageView ivFavorite, ImageView ivRead, ImageView ivClose,
                                        ImageView ivSave, ImageView ivDelete) {
        this.root = root;
        this.ivFavorite = ivFavorite;
        this.ivRead = ivRead;
        this.ivClose = ivClose;
        this.ivSave = ivSave;
        this.ivDelete = ivDelete;
    }

    public static LayoutArticleActionsBinding bind(View root) {
        int[] ids = {R.id.ivFavorite, R.id.ivRead, R.id.ivClose, R.id.ivSave, R.id.ivDelete};
        ImageView[] views = new ImageView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new LayoutArticleActionsBinding(root, views[0], views[1], views[2], views[3], views[4]);
    }

    public static LayoutArticleActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.layout_article_actions, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
