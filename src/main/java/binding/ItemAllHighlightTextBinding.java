package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code item_all_highlight_text.xml}: a highlighted passage with copy, share and delete. */
public final class ItemAllHighlightTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivCopy;
    public final ImageView ivDelete;
    public final ImageView ivShare;
    public final ConstraintLayout llActions;
    public final TextView tvHighlight;

    public ItemAllHighlightTextBinding(LinearLayout root, ImageView ivCopy, ImageView ivDelete, ImageView ivShare,
            ConstraintLayout llActions, TextView tvHighlight) {
        this.root = root;
        this.ivCopy = ivCopy;
        this.ivDelete = ivDelete;
        this.ivShare = ivShare;
        this.llActions = llActions;
        this.tvHighlight = tvHighlight;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
