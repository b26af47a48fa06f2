package com.dradedex.mrga.feature.norrelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity;
import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import entity.NorreLorEntity;

/**
 * The log of articles kept out by keyword filters names each article, its feed and the keywords; a row opens
 * its article, the feed's name the feed, and "clear all", once confirmed, empties the log (cancelled, it keeps it).
 */
@RunWith(RobolectricTestRunner.class)
public class NorreLorActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static int logged() throws Exception {
        return Waits.io(() -> RssDatabase.instance.blockedArticleBaseDao().observeAll().blockingFirst()).size();
    }

    private static void clearAll(NorreLorActivity activity, int button) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_clear_all);
        Waits.until("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void aBlockedArticleOpensItselfAndItsFeedAndTheLogIsCleared() throws Exception {
        Waits.io(() -> {
            RssDatabase.instance.blockedArticleBaseDao().insertOrReplace(new NorreLorEntity(0L, "http://127.0.0.1/1",
                    "Crypto rally", 1_700_000_000_000L, KeywordFilterType.Blocked, List.of("crypto"), 7L, "Town Daily"));
            return null;
        });
        NorreLorActivity activity = Robolectric.buildActivity(NorreLorActivity.class).setup().get();
        assertEquals(activity.getString(R.string.blocked_articles), String.valueOf(activity.getSupportActionBar().getTitle()));
        RecyclerView list = activity.findViewById(R.id.rvNorreLor);
        Waits.until("the blocked article", () -> Waits.withText(list, "Crypto rally") != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("http://127.0.0.1/1", article.getStringExtra(WebViewActivity.EXTRA_LINK));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_feed_name).performClick();
        Waits.until("the feed", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleFeedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7L, started.getLongExtra("FEED_ID", -1));

        clearAll(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, logged());
        clearAll(activity, DialogInterface.BUTTON_POSITIVE);
        Waits.until("the log cleared", () -> logged() == 0);
    }
}
