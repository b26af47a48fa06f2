package com.dradedex.mrga.feature.editfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.plenary.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A feed's settings screen loads the feed and checks its address on its server; a new name is saved (the
 * category the feed is switched off in is kept). An
 * address changed to a page that is no feed can't be saved, nor can an emptied name or a feed taken out of its only
 * category.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFeedActivityTest {
    private final MockWebServer server = new MockWebServer();
    private EditFeedActivity activity;
    private long feedId;
    private long parked;
    private final java.util.concurrent.atomic.AtomicInteger loggedIn = new java.util.concurrent.atomic.AtomicInteger();

    @Before
    public void openTheFeedsSettings() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/private")) {
                    if (!okhttp3.Credentials.basic("ann", "secret").equals(request.getHeader("Authorization"))) {
                        return new MockResponse().setResponseCode(401);
                    }
                    loggedIn.incrementAndGet();
                }
                if (request.getPath().startsWith("/feed") || request.getPath().startsWith("/private")) {
                    return new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody(
                            "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Town Daily</title>"
                                    + "<link>http://town</link></channel></rss>");
                }
                return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>Hi</body></html>");
            }
        });
        String url = server.url("/feed").toString();
        feedId = Waits.io(() -> {
            RssDatabase db = RssDatabase.instance;
            long category = db.categoryDao().insert(new CategoryEntity("Town", 0, 0L, false));
            long feed = db.categoryDao2().insert(new FeedEntity(url, "Town Daily", "", "127.0.0.1", "", false, false,
                    false, 0L, 0L, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
            db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feed, category, true, false));
            parked = db.categoryDao().insert(new CategoryEntity("Parked", 1, 0L, false)); // switched off there
            db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feed, parked, false, false));
            return feed;
        });
        activity = Robolectric.buildActivity(EditFeedActivity.class, new Intent().putExtra("FEED_ID", feedId))
                .setup().get();
        Waits.until("the feed checked", () -> activity.findViewById(R.id.btnSave).isEnabled());
    }

    @After
    public void letGoOfTheApp() throws Exception {
        server.shutdown();
        AppProcess.reset();
    }

    @Test
    public void aNewNameIsSaved() throws Exception {
        ((TextView) activity.findViewById(R.id.etName)).setText("Town Gazette");
        activity.findViewById(R.id.btnSave).performClick();
        Waits.until("the screen closed", activity::isFinishing);
        assertEquals("Town Gazette", Waits.io(() -> RssDatabase.instance.categoryDao2().getAll()).stream()
                .filter(feed -> feed.id == feedId).findFirst().get().name);
        assertTrue(Waits.io(() -> RssDatabase.instance.feedCategoryMappingDao().getByFeedId(feedId)).stream()
                .anyMatch(mapping -> mapping.categoryId == parked && !mapping.subscribed));
    }

    @Test
    public void aFeedTakenOutOfItsOnlyCategoryCantBeSaved() throws Exception {
        android.view.View categories = activity.findViewById(R.id.categoriesContainer);
        ((com.google.android.material.chip.Chip) Waits.withText(categories, "Town")).performCloseIconClick();
        Waits.until("Town removed", () -> Waits.withText(categories, "Town") == null);
        assertFalse(activity.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void anEmptiedNameCantBeSaved() throws Exception {
        ((TextView) activity.findViewById(R.id.etName)).setText("");
        assertFalse(activity.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void anAddressThatIsNoFeedCantBeSaved() throws Exception {
        ((TextView) activity.findViewById(R.id.etUrl)).setText(server.url("/page").toString());
        TextInputLayout layout = activity.findViewById(R.id.tilUrl);
        Waits.until("the error", () -> layout.getError() != null);
        assertFalse(activity.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void anAddressWithoutASchemeIsRefusedOnSave() throws Exception {
        TextView url = activity.findViewById(R.id.etUrl);
        url.setText("example.com/feed");
        assertTrue(activity.findViewById(R.id.btnSave).isEnabled()); // tapped before the new address is checked
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("Invalid URL", String.valueOf(url.getError()));
        assertFalse(activity.isFinishing());
        assertEquals(server.url("/feed").toString(), Waits.io(() -> RssDatabase.instance.categoryDao2().getAll()).stream()
                .filter(feed -> feed.id == feedId).findFirst().get().url);
    }

    @Test
    public void aProtectedAddressIsCheckedAgainWithTheLoginEntered() throws Exception {
        ((TextView) activity.findViewById(R.id.etUrl)).setText(server.url("/private").toString());
        String tag = auth.RssErrorDialogFragment.class.getName();
        Waits.until("the login sheet", () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        android.view.View sheet = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        ((TextView) sheet.findViewById(R.id.et_username)).setText("ann");
        ((TextView) sheet.findViewById(R.id.et_password)).setText("secret");
        Waits.until("the login enabled", () -> sheet.findViewById(R.id.btn_done).isEnabled());
        sheet.findViewById(R.id.btn_done).performClick();
        Waits.until("the feed checked with the login",
                () -> loggedIn.get() > 0 && activity.findViewById(R.id.btnSave).isEnabled());
    }
}
