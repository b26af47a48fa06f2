/*
 * Updates ManageSubscriptionsActivity from two LiveData streams, chosen by type: 0 receives the
 * feed count and sets the add button's icon and the toolbar title, while any other value receives
 * the screen state and switches between the feed list and the empty view. Only
 * ManageSubscriptionsContent states change the screen; other states leave it as it is.
 */
package app.subscriptions;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.binding.ContentBinding;
import categories.CategoryAndFeeds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsActivity;
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel;
import com.dradedex.plenary.R;

import java.util.List;

public final class SubscriptionsObserver implements Observer {
    public final int type;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ManageSubscriptionsActivity manageSubscriptionsActivity = this.activity;
                Integer num = (Integer) obj;
                int i = ManageSubscriptionsActivity.MANAGE_REQUEST;
                int intValue = num.intValue();
                // The count is kept on the activity as feedCount before the views are updated.
                manageSubscriptionsActivity.feedCount = intValue;
                // From 100 feeds on the add button shows a lock unless isProUser()
                if (!(intValue >= 100) || manageSubscriptionsActivity.isProUser()) {
                    ((FloatingActionButton) manageSubscriptionsActivity.binding.third).setImageResource(R.drawable.ic_add);
                } else {
                    ((FloatingActionButton) manageSubscriptionsActivity.binding.third).setImageResource(R.drawable.ic_add_lock);
                }
                int intValue2 = num.intValue();
                ContentBinding contentBinding = manageSubscriptionsActivity.binding;
                // Zero or a negative count shows the bare title. With 120 feeds the title reads
                // Feeds (120), and for a non-pro user the button above showed ic_add_lock; with 99
                // feeds it would show ic_add.
                if (intValue2 > 0) {
                    ((MaterialToolbar) contentBinding.fifth).setTitle("Feeds (" + num + ')');
                } else {
                    ((MaterialToolbar) contentBinding.fifth).setTitle("Feeds");
                }
                return;
            default:
                ManageSubscriptionsActivity manageSubscriptionsActivity2 = this.activity;
                ManageSubscriptionsViewModel.ManageSubscriptionsState manageSubscriptionsState = (ManageSubscriptionsViewModel.ManageSubscriptionsState) obj;
                int i2 = ManageSubscriptionsActivity.MANAGE_REQUEST;
                if (manageSubscriptionsState instanceof ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsContent) {
                    ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsContent manageSubscriptionsContent = (ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsContent) manageSubscriptionsState;
                    // The list is shown when it has entries, and also when it is a search result
                    // even if empty, so an empty search clears the list instead of showing the
                    // empty view.
                    if (!manageSubscriptionsContent.categoryAndFeedsList.isEmpty() || manageSubscriptionsContent.isSearchResult) {
                        // binding.third is the add button, binding.sixth the content layout and
                        // the eighth view of binding.seventh the empty view; 8 is View.GONE and 0
                        // is View.VISIBLE.
                        FloatingActionButton floatingActionButton = (FloatingActionButton) manageSubscriptionsActivity2.binding.third;
                        floatingActionButton.show();
                        ((ScrollView) ((ContentBinding) manageSubscriptionsActivity2.binding.seventh).eighth).setVisibility(8);
                        ((ConstraintLayout) manageSubscriptionsActivity2.binding.sixth).setVisibility(0);
                        FeedAdapter feedAdapter = manageSubscriptionsActivity2.adapter;
                        List<CategoryAndFeeds> categories = manageSubscriptionsContent.categoryAndFeedsList;
                        // categories is replaced as a whole, so notifyDataSetChanged rebinds every
                        // row instead of animating single changes.
                        feedAdapter.categories = categories;
                        feedAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        // Nothing to show: display the empty view
                        ((ScrollView) ((ContentBinding) manageSubscriptionsActivity2.binding.seventh).eighth).setVisibility(0);
                        FloatingActionButton floatingActionButton2 = (FloatingActionButton) manageSubscriptionsActivity2.binding.third;
                        // hide animates the add button out, so it can't be used while there are no
                        // feeds.
                        floatingActionButton2.hide();
                        ((ConstraintLayout) manageSubscriptionsActivity2.binding.sixth).setVisibility(8);
                        return;
                    }
                }
                return;
        }
    }

    public SubscriptionsObserver(ManageSubscriptionsActivity manageSubscriptionsActivity, int i) {
        this.type = i;
        this.activity = manageSubscriptionsActivity;
    }

    public final ManageSubscriptionsActivity activity;
}
