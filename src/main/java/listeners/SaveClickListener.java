package listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity;
import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.feed.create.CategoryCreatedObserver;
import app.feed.create.CategoryFeedFetcher;
import app.feed.create.CategoryListItem;
import app.feed.create.FeedResult;
import entity.FeedEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The Save button of the categories screen. Opened from the new-feed screen (with its feed), it stores the feed
 * and puts it into the selected categories; the view state then reports the save and the screen closes.
 * Opened from the edit-feed screen (no feed), it hands the selected categories' ids back to it.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final FeedResult feedResult;
    public final CategoriesActivity activity;

    public SaveClickListener(FeedResult feedResult, CategoriesActivity activity) {
        this.feedResult = feedResult;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CategoriesViewModel model = activity.getViewModel();
        if (feedResult == null) {
            List<CategoryListItem> items = model.categories;
            List<Long> ids = new ArrayList<>();
            if (items != null) {
                for (CategoryListItem item : items) {
                    if (item.selected) {
                        ids.add(item.entity.id);
                    }
                }
            }
            long[] selectedIds = new long[ids.size()];
            for (int i = 0; i < selectedIds.length; i++) {
                selectedIds[i] = ids.get(i);
            }
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SELECTED_CATEGORY_IDS", selectedIds));
            activity.finish();
            return;
        }
        FeedResult feed = feedResult;
        FeedEntity entity = new FeedEntity(feed.url, feed.name, feed.description, feed.domain, feed.iconUrl,
                feed.isNotifEnabled, false, true, 0L, -1L, feed.feedType, feed.blockedKeywords, feed.allowedKeywords);
        CategoryFeedFetcher mappings = new CategoryFeedFetcher(model);
        CategoryCreatedObserver saved = new CategoryCreatedObserver(model);
        model.disposables.add(Single.fromCallable(() -> mappings.apply(model.feedDao.insert(entity)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved::invoke, error -> Log.e("SaveClickListener", "saving the feed failed", error)));
    }
}
