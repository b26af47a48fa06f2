/*
 * Rx consumer that turns each value emitted for the edit-feed screen into UI changes, with one
 * behaviour per kind fixed at construction. Kind 0 fills the form from the loaded feed and starts
 * url re-checking. Kind 3 receives the result of that check and updates the url field, icon and
 * keyword buttons, plus the name, description and podcast switch when the use-feed-info switch is
 * on. Kinds 2 and 4 refresh the category chips and the save button, and kind 5 closes the screen
 * after a save or delete. Kind 1 and the default case open the keyword filter screen.
 */
package editfeed;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.dradedex.mrga.feature.editfeed.EditFeedActivity;
import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity;
import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.plenary.R;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidschedulers.AndroidSchedulers;
import app.click.ClickDispatcher;
import auth.RssErrorDialogFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import entity.FeedEntity;
import app.feed.create.CategoryException;
import app.feed.create.FeedResult;
import app.feed.create.NotRssUrlException;
import feedurl.UrlChangeConsumer;
import functions.Consumer;
import internalfunctions.Functions;
import core.FeedInfoState;
import kotlin.Unit;
import app.logging.Logs;
import app.ui.ActivityExtensionsKt;

public final class EditFeedObserver implements Consumer {
    /**
     * Selects the branch in accept: 0 feed loaded, 1 blocked keywords, 2 categories, 3 url check,
     * 4 text change, 5 finished, and any other value allowed keywords.
     */
    public final int kind;
    public final EditFeedActivity activity;

    public EditFeedObserver(EditFeedActivity editFeedActivity, int kind) {
        this.kind = kind;
        this.activity = editFeedActivity;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        // flag is shared by two branches of case 3: it holds the podcast switch state on success
        // and the timeout test on failure. It starts true and is cleared when the test fails.
        boolean flag = true;
        // 8 and 0 are View.GONE and View.VISIBLE; blockedVisibility starts as GONE and becomes
        // VISIBLE only for a non-error state.
        int blockedVisibility = 8;
        switch (kind) {
            case 0:
                EditFeedActivity editFeedActivity = this.activity;
                FeedEntity feedEntity = (FeedEntity) obj;
                editFeedActivity.getBinding().etUrl.setText(feedEntity.url);
                editFeedActivity.getBinding().etName.setText(feedEntity.name);
                // The icon is loaded through Glide with a request manager bound to the activity,
                // so the request follows the activity's lifecycle.
                com.bumptech.glide.c_2.b(editFeedActivity).getRequestManagerRetriever().get(editFeedActivity).load(feedEntity.iconUrl).apply(j3.h_2.E()).into(editFeedActivity.getBinding().ivIcon);
                editFeedActivity.getBinding().switchNotification.setChecked(feedEntity.isNotifEnabled);
                editFeedActivity.getBinding().switchPodcast.setChecked(feedEntity.feedType == SourceType.Podcast);
                editFeedActivity.getBinding().etDescription.setText(feedEntity.description);
                Drawable indeterminateDrawable = ActivityExtensionsKt.getIndeterminateDrawable(editFeedActivity);
                // The stored url is checked once straight away with the stored keyword lists. The
                // same indeterminate drawable is handed to the text-change consumer below for
                // later checks.
                editFeedActivity.checkFeedUrl(indeterminateDrawable, feedEntity.url, feedEntity.allowedKeywords, feedEntity.blockedKeywords);
                CompositeDisposable compositeDisposable = editFeedActivity.disposables;
                TextInputEditText textInputEditText = editFeedActivity.getBinding().etUrl;
                r9.c_2 textChanges = new r9.c_2(textInputEditText);
                // Re-check the url 400 ms after the user stops typing, skipping the initial value
                sf.a_2.g(compositeDisposable, textChanges.new a_3()
                        .debounce(400L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UrlChangeConsumer(editFeedActivity, indeterminateDrawable), Functions.ON_ERROR_MISSING,
                                Functions.EMPTY_ACTION, compositeDisposable));
                return;
            case 1:
                EditFeedActivity editFeedActivity2 = this.activity;
                Unit unit = (Unit) obj;
                FeedInfoState feedInfoState = editFeedActivity2.getFeedInfoViewModel().feedInfo.getValue();
                Object blockedInfo = feedInfoState.value;
                // The blocked-keyword screen opens only when the fetched info is not an error;
                // otherwise the click is ignored.
                if (!(blockedInfo instanceof FeedInfoState.FeedInfoError)) {
                    hd.a_2.r(blockedInfo);
                    FeedResult feedResult = (FeedResult) blockedInfo;
                    KeywordFilterType keywordsFilterType = KeywordFilterType.Blocked;
                    // The blocked keywords are copied into a fresh ArrayList because
                    // putStringArrayListExtra takes an ArrayList. The filter screen answers under
                    // request code 112, while allowed keywords use 111.
                    ArrayList arrayList = new ArrayList(feedResult.blockedKeywords);
                    Intent intent = new Intent(editFeedActivity2, KeywordsFilterActivity.class);
                    intent.putExtra("type", keywordsFilterType.name());
                    intent.putStringArrayListExtra("current_keywords", arrayList);
                    editFeedActivity2.startActivityForResult(intent, 112);
                    return;
                }
                return;
            case 2:
                EditFeedActivity editFeedActivity3 = this.activity;
                List categories = (List) obj;
                // Old chips are removed first so each emission shows exactly the given list; an
                // empty list leaves the container empty.
                editFeedActivity3.getBinding().categoriesContainer.removeAllViews();
                Iterator it = categories.iterator();
                while (it.hasNext()) {
                    CategoryEntity categoryEntity = (CategoryEntity) it.next();
                    // Each category gets its own inflated chip, and that chip's close icon gets a
                    // ClickDispatcher bound to that category entity.
                    View inflate = editFeedActivity3.getLayoutInflater().inflate(R.layout.item_edit_feed_category, (ViewGroup) null);
                    ((Chip) inflate.findViewById(R.id.chipCategory)).setText(categoryEntity.name);
                    ((Chip) inflate.findViewById(R.id.chipCategory)).setOnCloseIconClickListener(new ClickDispatcher(editFeedActivity3, categoryEntity));
                    editFeedActivity3.getBinding().categoriesContainer.addView(inflate);
                }
                // Called after the chips are rebuilt, so the save button reflects the new category
                // list.
                editFeedActivity3.updateSaveButton();
                return;
            case 3:
                EditFeedActivity editFeedActivity4 = this.activity;
                FeedInfoState feedInfoState2 = (FeedInfoState) obj;
                Logs.log("Validity url " + feedInfoState2);
                View allowedButton = editFeedActivity4.getBinding().btnAllowedKeywords;
                Object allowedState = feedInfoState2.value;
                // Both keyword buttons are hidden for an error state and shown otherwise, since
                // they open lists taken from the fetched FeedResult.
                allowedButton.setVisibility(allowedState instanceof FeedInfoState.FeedInfoError ? 8 : 0);
                View blockedButton = editFeedActivity4.getBinding().btnBlockedKeywords;
                Object blockedState = feedInfoState2.value;
                if (!(blockedState instanceof FeedInfoState.FeedInfoError)) {
                    blockedVisibility = 0;
                }
                blockedButton.setVisibility(blockedVisibility);
                Object urlState = feedInfoState2.value;
                if (!(urlState instanceof FeedInfoState.FeedInfoError)) {
                    editFeedActivity4.getBinding().switchUseFeedInfo.setVisibility(0);
                    editFeedActivity4.getBinding().tilUrl.setErrorEnabled(false);
                    editFeedActivity4.getBinding().tilUrl.setEndIconVisible(true);
                    editFeedActivity4.getBinding().tilUrl.setEndIconDrawable(R.drawable.ic_check_circle);
                    // -16711936 is 0xFF00FF00, opaque green, which tints the check icon.
                    editFeedActivity4.getBinding().tilUrl.setEndIconTintList(ColorStateList.valueOf(-16711936));
                    editFeedActivity4.updateSaveButton();
                    Object fetchedInfo = feedInfoState2.value;
                    hd.a_2.r(fetchedInfo);
                    FeedResult feedResult2 = (FeedResult) fetchedInfo;
                    com.bumptech.glide.c_2.b(editFeedActivity4).getRequestManagerRetriever().get(editFeedActivity4).load(feedResult2.iconUrl).apply(j3.h_2.E()).into(editFeedActivity4.getBinding().ivIcon);
                    // Name, description and podcast type are overwritten only while the
                    // use-feed-info switch is on; otherwise the user's typed values stay.
                    if (editFeedActivity4.getBinding().switchUseFeedInfo.isChecked()) {
                        editFeedActivity4.getBinding().etName.setText(feedResult2.name);
                        editFeedActivity4.getBinding().etDescription.setText(feedResult2.description);
                        SwitchCompat switchCompat = editFeedActivity4.getBinding().switchPodcast;
                        if (feedResult2.feedType != SourceType.Podcast) {
                            flag = false;
                        }
                        switchCompat.setChecked(flag);
                    }
                    // The button labels show counts; for example, three allowed keywords format
                    // allowed_keywords_no with 3.
                    editFeedActivity4.getBinding().btnAllowedKeywords.setText(editFeedActivity4.getString(R.string.allowed_keywords_no, Integer.valueOf(feedResult2.allowedKeywords.size())));
                    editFeedActivity4.getBinding().btnBlockedKeywords.setText(editFeedActivity4.getString(R.string.blocked_keywords_no, Integer.valueOf(feedResult2.blockedKeywords.size())));
                    return;
                }
                editFeedActivity4.getBinding().switchUseFeedInfo.setVisibility(8);
                editFeedActivity4.getBinding().tilUrl.setErrorEnabled(true);
                // Errors are mapped in this order: MalformedURLException gives "Invalid url";
                // UnknownHostException, retrofit's HttpException or SocketTimeoutException give
                // "Unable to fetch"; NotRssUrlException gives "Not a rss url"; CategoryException
                // opens an RssErrorDialogFragment instead of setting field text; anything else
                // gives "Something went wrong".
                Throwable error = FeedInfoState.errorOf(feedInfoState2.value);
                if (error instanceof MalformedURLException) {
                    editFeedActivity4.getBinding().tilUrl.setError("Invalid url");
                } else {
                    if (error instanceof UnknownHostException ? true : error instanceof retrofit2.HttpException) {
                        editFeedActivity4.getBinding().tilUrl.setError("Unable to fetch");
                    } else {
                        // Here flag is still true from its start, so it stays true only for a
                        // timeout.
                        if (!(error instanceof SocketTimeoutException)) {
                            flag = false;
                        }
                        if (flag) {
                            editFeedActivity4.getBinding().tilUrl.setError("Unable to fetch");
                        } else if (error instanceof NotRssUrlException) {
                            editFeedActivity4.getBinding().tilUrl.setError("Not a rss url");
                        } else if (error instanceof CategoryException) {
                            // The exception's message is passed to the dialog under the "url"
                            // argument key.
                            String url = ((CategoryException) error).message;
                            RssErrorDialogFragment rssErrorDialogFragment = new RssErrorDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            rssErrorDialogFragment.setArguments(bundle);
                            rssErrorDialogFragment.show(editFeedActivity4.getSupportFragmentManager(), RssErrorDialogFragment.class.getName());
                        } else {
                            editFeedActivity4.getBinding().tilUrl.setError("Something went wrong");
                        }
                    }
                }
                // Fields filled from the feed are cleared only when the switch is on, so
                // user-typed text survives a failed check; the icon is always cleared.
                if (editFeedActivity4.getBinding().switchUseFeedInfo.isChecked()) {
                    editFeedActivity4.getBinding().etName.setText((CharSequence) null);
                    editFeedActivity4.getBinding().etDescription.setText((CharSequence) null);
                }
                editFeedActivity4.getBinding().ivIcon.setImageDrawable((Drawable) null);
                editFeedActivity4.updateSaveButton();
                return;
            case 4:
                EditFeedActivity editFeedActivity5 = this.activity;
                CharSequence charSequence = (CharSequence) obj;
                // The text itself is unused; any change only re-evaluates the save button.
                editFeedActivity5.updateSaveButton();
                return;
            case 5:
                EditFeedActivity editFeedActivity6 = this.activity;
                Boolean isDelete = (Boolean) obj;
                // true means a delete finished and false means an edit finished, matching the two
                // kinds of ViewModelFlagRunnable; duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(editFeedActivity6.getApplicationContext(), isDelete.booleanValue() ? R.string.delete_successful : R.string.edit_successful, 1).show();
                // -1 is Activity.RESULT_OK, telling the caller the feed changed before the screen
                // closes.
                editFeedActivity6.setResult(-1);
                editFeedActivity6.closeScreen();
                return;
            default:
                EditFeedActivity editFeedActivity7 = this.activity;
                Unit unit2 = (Unit) obj;
                // The default case mirrors case 1 for allowed keywords and answers under request
                // code 111; it does nothing while the fetched info is an error.
                FeedInfoState feedInfoState3 = editFeedActivity7.getFeedInfoViewModel().feedInfo.getValue();
                Object allowedInfo = feedInfoState3.value;
                if (!(allowedInfo instanceof FeedInfoState.FeedInfoError)) {
                    hd.a_2.r(allowedInfo);
                    FeedResult feedResult3 = (FeedResult) allowedInfo;
                    KeywordFilterType keywordsFilterType2 = KeywordFilterType.Allowed;
                    ArrayList arrayList2 = new ArrayList(feedResult3.allowedKeywords);
                    Intent intent2 = new Intent(editFeedActivity7, KeywordsFilterActivity.class);
                    intent2.putExtra("type", keywordsFilterType2.name());
                    intent2.putStringArrayListExtra("current_keywords", arrayList2);
                    editFeedActivity7.startActivityForResult(intent2, 111);
                    return;
                }
                return;
        }
    }
}
