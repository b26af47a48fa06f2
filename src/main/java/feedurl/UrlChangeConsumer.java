package feedurl;

import android.graphics.drawable.Drawable;

import com.dradedex.mrga.feature.editfeed.EditFeedActivity;

import java.util.Collections;
import java.util.List;

import app.feed.create.FeedResult;
import core.FeedInfoState;
import entity.FeedEntity;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.text.StringsKt;

/**
 * The address typed on the edit-a-feed screen changed (and the user stopped typing): checks the new address,
 * keeping the keyword filters of the last good check, or else the feed's own.
 */
public final class UrlChangeConsumer implements Consumer<CharSequence> {
    public final EditFeedActivity activity;
    public final Drawable progress;

    public UrlChangeConsumer(EditFeedActivity activity, Drawable progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void accept(CharSequence text) {
        List<String> allowed = Collections.emptyList();
        List<String> blocked = Collections.emptyList();
        FeedInfoState<FeedResult> info = activity.getFeedInfoViewModel().feedInfo.getValue();
        FeedEntity feed = activity.getViewModel().feedViewState.getValue();
        if (info != null && info.value instanceof FeedResult) {
            allowed = ((FeedResult) info.value).allowedKeywords;
            blocked = ((FeedResult) info.value).blockedKeywords;
        } else if (feed != null) {
            allowed = feed.allowedKeywords;
            blocked = feed.blockedKeywords;
        }
        activity.checkFeedUrl(progress, StringsKt.trim(text).toString(), allowed, blocked);
    }
}
