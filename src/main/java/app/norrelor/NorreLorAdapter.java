/*
 * Shows blocked articles in a list, each row holding the article title, its feed's name and a line
 * about the keywords behind the filter. onCreateViewHolder inflates item_blocked_article and packs
 * its three text views into a ListBinding. The holder takes them back out by slot, and bind sizes
 * and fills them from the entity and the shared text scale. Taps on a row and on its feed name are
 * pushed to the two PublishRelay fields for subscribers.
 */
package app.norrelor;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dradedex.plenary.R;

import app.binding.ListBinding;
import androidx.viewbinding.ViewBindings;
import com.jakewharton.rxrelay3.PublishRelay;
import entity.NorreLorEntity;
import app.feed.holder.FeedItemViewPrefs;
import listeners.HolderClickListener;
import ui.SheetAdapter;
import ui.SheetViewHolder;

public final class NorreLorAdapter extends SheetAdapter<NorreLorEntity, ListBinding, NorreLorAdapter.BlockedArticleViewHolder> {
    /**
     * Supplies fontSize, which is read again on every bind rather than cached in the holder.
     */
    public final FeedItemViewPrefs textScaleSettings;
    public final PublishRelay<NorreLorEntity> itemSelection;
    /** The article of a tapped row (a tap on its feed's name goes to itemSelection). */
    public final PublishRelay<NorreLorEntity> articleSelection = PublishRelay.create();

    public final class BlockedArticleViewHolder extends SheetViewHolder<NorreLorEntity, ListBinding> {
        public final TextView titleView;
        public final TextView feedNameView;
        public final TextView keywordsView;

        public BlockedArticleViewHolder(ListBinding listBinding) {
            super(listBinding);
            // ListBinding's first, second and third slots hold the keywords, feed name and title
            // views. This matches the argument order in onCreateViewHolder; changing either side
            // alone would put text into the wrong view.
            TextView textView = (TextView) listBinding.third;
            this.titleView = textView;
            TextView textView2 = (TextView) listBinding.second;
            this.feedNameView = textView2;
            TextView textView3 = (TextView) listBinding.first;
            this.keywordsView = textView3;
            this.feedNameView.setOnClickListener(new HolderClickListener(this, NorreLorAdapter.this));
            // The row listener is given articleSelection explicitly, while the feed-name listener
            // gets only the holder and the adapter.
            this.itemView.setOnClickListener(new HolderClickListener(this, NorreLorAdapter.this, articleSelection));
        }

        @Override
        public void bind(NorreLorEntity norreLorEntity) {
            double fontSize = NorreLorAdapter.this.textScaleSettings.fontSize;
            // The title uses a base of 16 and the other two lines a base of 12, each scaled by
            // fontSize. For example, a fontSize of 1.25 gives a title of 20 and small lines of 15.
            this.titleView.setTextSize((float) (16.0d * fontSize));
            TextView textView = this.keywordsView;
            float smallTextSize = (float) (fontSize * 12.0d);
            textView.setTextSize(smallTextSize);
            this.feedNameView.setTextSize(smallTextSize);
            this.titleView.setText(norreLorEntity.title);
            String str;
            switch (norreLorEntity.keywordFilterType) {
                case Allowed:
                    // The plural form is chosen by keywords.size(), so two keywords select the
                    // plural form. The keywords' toString result is the format argument.
                    String quantityString = itemView.getContext().getResources().getQuantityString(R.plurals.doesnt_contain_keyword, norreLorEntity.keywords.size(), norreLorEntity.keywords.toString());
                    str = quantityString;
                    break;
                case Blocked:
                    String quantityString2 = itemView.getContext().getResources().getQuantityString(R.plurals.contains_keyword, norreLorEntity.keywords.size(), norreLorEntity.keywords.toString());
                    str = quantityString2;
                    break;
                default:
                    // Any filter type other than the two handled ones stops binding with this
                    // exception.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            this.feedNameView.setText(norreLorEntity.feedName);
            this.keywordsView.setText(str);
        }
    }

    public NorreLorAdapter(FeedItemViewPrefs feedItemViewPrefs, SharedPreferences sharedPreferences) {
        super(false, R.anim.item_animation_fall_down, sharedPreferences, 1);
        this.textScaleSettings = feedItemViewPrefs;
        this.itemSelection = PublishRelay.create();
    }

    @Override
    public SheetViewHolder<NorreLorEntity, ListBinding> onCreateViewHolder(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        // The view is inflated without attaching it to the parent; the list attaches it itself.
        View view = layoutInflater.inflate(R.layout.item_blocked_article, viewGroup, false);
        // id of the child view looked up last, reported when it is missing
        int id = R.id.tv_blocked_keywords;
        TextView keywordsView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_blocked_keywords);
        if (keywordsView != null) {
            id = R.id.tv_feed_name;
            TextView feedNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feed_name);
            if (feedNameView != null) {
                id = R.id.tv_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (titleView != null) {
                    ListBinding binding = new ListBinding((MaterialCardView) view, keywordsView, feedNameView, titleView);
                    return new BlockedArticleViewHolder(binding);
                }
            }
        }
        // Reached when any of the three views is missing. In that case id names the first view not
        // found: for example, tv_feed_name when the keywords view exists but the feed name view
        // does not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
