package com.dradedex.mrga.feature.subscriptions.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Manage subscriptions lists each category with its feeds; a feed's switch unsubscribes it there, its edit
 * button opens the feed's settings, whose saved edit or delete the list then shows, and a search that matches no
 * feed leaves none listed. The menu's export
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

    /** Taps the edit button of the feed's row: the feed's settings screen, opened for its result. */
    private static EditFeedActivity edit(ManageSubscriptionsActivity activity, String feed) throws Exception {
        row(activity.findViewById(R.id.rvFeeds), feed).findViewById(R.id.ivEdit).performClick();
        Waits.until("the feed's settings", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(EditFeedActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getLongExtra("FEED_ID", -1) > 0);
        return Robolectric.buildActivity(EditFeedActivity.class, started).setup().get();
    }

    /** The feed's settings screen closes: the manage screen gets back what it answers. */
    private static void back(ManageSubscriptionsActivity activity, EditFeedActivity edit) throws Exception {
        Waits.until("the settings closed", edit::isFinishing);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** The list shows the text, once its category is opened if it is closed. */
    private static boolean listed(RecyclerView list, String text) {
        if (Waits.withText(list, text) == null && Waits.withText(list, "Town") != null) row(list, "Town").performClick();
        return Waits.withText(list, text) != null;
    }

    @Test
    public void aFeedIsUnsubscribedByItsSwitchAndEditedAndDeletedByItsButton() throws Exception {
        MockWebServer server = new MockWebServer(); // the feed's new address
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody("<?xml version=\"1.0\"?>"
                        + "<rss version=\"2.0\"><channel><title>Town Gazette</title><link>http://town</link></channel></rss>");
            }
        });
        String gazette = server.url("/gazette.xml").toString();
        try {
            ManageSubscriptionsActivity activity = openWithTownDaily();
            RecyclerView list = activity.findViewById(R.id.rvFeeds);
            EditFeedActivity edit = edit(activity, "Town Daily");
            ((TextView) edit.findViewById(R.id.etUrl)).setText(gazette);
            Waits.until("the new address checked", () -> edit.findViewById(R.id.btnSave).isEnabled());
            ((TextView) edit.findViewById(R.id.etName)).setText("Town Gazette");
            edit.findViewById(R.id.btnSave).performClick();
            back(activity, edit);
            Waits.until("the feed renamed in the list", () -> Waits.withText(list, "Town Daily") == null
                    && listed(list, "Town Gazette") && Waits.withText(list, gazette) != null);

            assertEquals(1, subscribed());
            row(list, "Town Gazette").findViewById(R.id.switchFeed).performClick();
            Waits.until("the feed unsubscribed", () -> subscribed() == 0);

            EditFeedActivity delete = edit(activity, "Town Gazette");
            shadowOf(delete).clickMenuItem(R.id.action_delete_feed);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            back(activity, delete);
            Waits.until("the feed gone from the list", () -> Waits.withText(list, "Town Gazette") == null);
        } finally {
            server.shutdown();
        }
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
