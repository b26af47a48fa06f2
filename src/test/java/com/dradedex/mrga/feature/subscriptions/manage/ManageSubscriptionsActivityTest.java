package com.dradedex.mrga.feature.subscriptions.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.editfeed.EditFeedActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

/**
 * J34: Manage subscriptions lists each category with its feeds; a feed's switch unsubscribes it there, its edit
 * button opens the feed's settings, and a search that matches no feed leaves none listed. J33: the menu's export
 * writes the subscriptions as OPML into the file that the system's document picker returns.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionsActivityTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private ManageSubscriptionsActivity openWithTownDaily() throws Exception {
        Waits.io(() -> {
            RssDatabase db = RssDatabase.instance;
            long category = db.categoryDao().insert(new CategoryEntity("Town", 0, 0L, false));
            long feed = db.categoryDao2().insert(new FeedEntity("http://127.0.0.1/town.xml", "Town Daily", "", "127.0.0.1",
                    "", false, false, false, 0L, 0L, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
            db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feed, category, true, false));
            return feed;
        });
        ManageSubscriptionsActivity activity = Robolectric.buildActivity(ManageSubscriptionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvFeeds);
        Waits.until("the category", () -> Waits.withText(list, "Town") != null);
        if (Waits.withText(list, "Town Daily") == null) {
            row(list, "Town").performClick(); // the category opens
        }
        Waits.until("the feed", () -> Waits.withText(list, "Town Daily") != null);
        return activity;
    }

    private static View row(RecyclerView list, String text) {
        View view = Waits.withText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int subscribed() throws Exception {
        return Waits.io(() -> RssDatabase.instance.feedCategoryMappingDao().countSubscribed().blockingFirst());
    }

    @Test
    public void aFeedIsUnsubscribedByItsSwitchAndEditedByItsButton() throws Exception {
        ManageSubscriptionsActivity activity = openWithTownDaily();
        RecyclerView list = activity.findViewById(R.id.rvFeeds);
        assertEquals(1, subscribed());
        row(list, "Town Daily").findViewById(R.id.switchFeed).performClick();
        Waits.until("the feed unsubscribed", () -> subscribed() == 0);

        row(list, "Town Daily").findViewById(R.id.ivEdit).performClick();
        Waits.until("the feed's settings", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditFeedActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getLongExtra("FEED_ID", -1) > 0);
    }

    @Test
    public void aSearchThatMatchesNoFeedListsNone() throws Exception {
        ManageSubscriptionsActivity activity = openWithTownDaily();
        RecyclerView list = activity.findViewById(R.id.rvFeeds);
        ((SearchView) activity.findViewById(R.id.svFeeds)).setQuery("zzqx", false);
        Waits.until("the feed gone", () -> Waits.withText(list, "Town Daily") == null);
    }

    @Test
    public void exportWritesTheSubscriptionsAsOpml() throws Exception {
        ManageSubscriptionsActivity activity = openWithTownDaily();
        shadowOf(activity).clickMenuItem(R.id.action_export_opml);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        File file = folder.newFile("plenary_subscriptions.opml");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Waits.until("the file written", () -> file.length() > 0);
        String opml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(opml, opml.contains("<opml") && opml.contains("http://127.0.0.1/town.xml") && opml.contains("Town"));
    }
}
