/*
 * Handles three buttons of the edit-feed screen, chosen by kind: opening the category picker,
 * going back, and saving. Saving reads the form and rebuilds a FeedEntity around the fetched
 * keywords and icon. It then chains the repository update with a ViewModelTaskRunnable that
 * rewrites the category mappings. On completion, ViewModelFlagRunnable kind 1 emits false on
 * finishedEvent, which EditFeedObserver case 5 turns into the edit-successful toast before closing
 * the screen. Every branch runs inside one try that rethrows any throwable unchanged.
 */
package editfeed;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.dradedex.mrga.feature.editfeed.EditFeedActivity;
import com.dradedex.mrga.feature.editfeed.EditFeedViewModel;
import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import entity.FeedEntity;
import app.feed.create.FeedResult;
import core.FeedInfoState;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;

public final class EditFeedClickListener implements View.OnClickListener {
    /**
     * 0 opens categories, 1 goes back, and any other value saves.
     */
    public final int kind;
    public final EditFeedActivity activity;

    public EditFeedClickListener(EditFeedActivity editFeedActivity, int kind) {
        this.kind = kind;
        this.activity = editFeedActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int kind = this.kind;
            if (kind == 0) {
                EditFeedActivity editFeedActivity = this.activity;
                // The current categories become an array of ids so the picker opens with them
                // already ticked; for example, categories with ids 4 and 9 give
                // PRE_SELECTED_CATEGORY_IDS {4, 9}, and the answer comes back under request code
                // 103.
                Object categoriesValue = editFeedActivity.getViewModel().categoriesViewState.getValue();
                Iterable<CategoryEntity> iterable = (Iterable) categoriesValue;
                ArrayList arrayList = new ArrayList(xf.g_2.A(iterable, 10));
                for (CategoryEntity categoryEntity : iterable) {
                    arrayList.add(Long.valueOf(categoryEntity.id));
                }
                long[] preSelectedIds = xf.k_2.U(arrayList);
                Intent intent = new Intent(editFeedActivity, CategoriesActivity.class);
                intent.putExtra("PRE_SELECTED_CATEGORY_IDS", preSelectedIds);
                editFeedActivity.startActivityForResult(intent, 103);
            } else if (kind != 1) {
                EditFeedActivity editFeedActivity2 = this.activity;
                FeedInfoState feedInfoState = editFeedActivity2.getFeedInfoViewModel().feedInfo.getValue();
                Object value = feedInfoState.value;
                // Saving is skipped entirely while the fetched feed info is an error, so the
                // button does nothing until the url has validated.
                if (!(value instanceof FeedInfoState.FeedInfoError)) {
                    hd.a_2.r(value);
                    FeedResult feedResult = (FeedResult) value;
                    String iconUrl = feedResult.iconUrl;
                    List<String> allowedKeywords = feedResult.allowedKeywords;
                    List<String> blockedKeywords = feedResult.blockedKeywords;
                    EditFeedViewModel viewModel = editFeedActivity2.getViewModel();
                    long feedId = editFeedActivity2.feedId;
                    // The url is trimmed, so spaces the user typed around it neither reach the
                    // stored feed nor break the host lookup below.
                    String url = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editFeedActivity2.getBinding().etUrl.getText())).toString();
                    String name = pg.l_2.b0(String.valueOf(editFeedActivity2.getBinding().etName.getText())).toString();
                    Editable text = editFeedActivity2.getBinding().etDescription.getText();
                    String descriptionText;
                    // The description stays null when the field holds no Editable, rather than
                    // becoming the text "null".
                    String description = (text == null || (descriptionText = text.toString()) == null) ? null : pg.l_2.b0(descriptionText).toString();
                    boolean isNotifEnabled = editFeedActivity2.getBinding().switchNotification.isChecked();
                    boolean isPodcast = editFeedActivity2.getBinding().switchPodcast.isChecked();
                    FeedEntity currentFeed = viewModel.feedViewState.getValue();
                    String host;
                    try {
                        // A url that java.net.URL cannot parse puts an error on the url field and
                        // returns before anything is saved.
                        host = new URL(url).getHost();
                    } catch (MalformedURLException e) {
                        editFeedActivity2.getBinding().etUrl.setError("Invalid URL");
                        return;
                    }
                    // isDefault is carried over from the feed already loaded, so editing never
                    // changes it; the keywords and icon come from the fetched FeedResult, not from
                    // the stored feed.
                    boolean isDefault = currentFeed.isDefault;
                    SourceType sourceType = isPodcast ? SourceType.Podcast : SourceType.Blog;
                    FeedEntity feedEntity = new FeedEntity(url, name, description, host, iconUrl, isNotifEnabled, isDefault, true, feedId, 0L, sourceType, blockedKeywords, allowedKeywords, 512);
                    CompositeDisposable compositeDisposable = viewModel.disposables;
                    Completable editCompletable = viewModel.feedsRepository.update(feedEntity);
                    // Kind 2 of ViewModelTaskRunnable reads categoriesViewState only when it runs,
                    // so it saves whatever categories are selected at that moment.
                    ViewModelTaskRunnable updateCategories = new ViewModelTaskRunnable(viewModel, feedId, 2);
                    ff.b_2 categoriesCompletable = new ff.b_2(updateCategories);
                    // Save the feed, then its category mappings, and report back on the main thread
                    Completable saveCompletable = new ff.a_2(editCompletable, categoriesCompletable).f(tf.a_2.c);
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    // The subscription is added to the view model's disposables, so disposing them
                    // also drops a save still in flight.
                    sf.a_2.g(compositeDisposable, new ff.d_2(saveCompletable, mainThread).subscribe(new ViewModelFlagRunnable(viewModel, 1)));
                }
            } else {
                EditFeedActivity editFeedActivity3 = this.activity;
                editFeedActivity3.onBackPressed();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as a malformed url) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
