package com.dradedex.mrga.feature.newfeed.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.plenary.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * An address typed into "add feed" is checked; a page that links to its feed (by a relative address) leads to
 * the feed, whose name is shown (a name typed over it stays through the keyword screen), and saving goes on to the
 * categories, where the feed is stored in the one picked. The blocked-keywords button opens
 * the keyword filter, and its answer is counted on the button.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateFeedActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void letGoOfTheApp() throws Exception {
        server.shutdown();
        AppProcess.reset();
    }

    private static String rss(String title) {
        return "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>" + title + "</title>"
                + "<description>Local news</description><link>http://example.org</link>"
                + "<item><title>One</title><link>http://example.org/1</link></item></channel></rss>";
    }

    @Test
    public void aPageLinkingToItsFeedIsAddedIntoAPickedCategory() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                if (request.getPath().startsWith("/feed")) {
                    return new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody(rss("Town Daily"));
                }
                return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><head>"
                        + "<link rel=\"alternate\" type=\"application/rss+xml\" href=\"/feed\">" // relative to the page
                        + "</head><body>Town</body></html>");
            }
        });
        CreateFeedActivity activity = Robolectric.buildActivity(CreateFeedActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.etName);
        ((TextView) activity.findViewById(R.id.urlInput)).setText(server.url("/").toString());
        Waits.until("the feed's name", () -> "Town Daily".contentEquals(name.getText()));
        assertTrue(activity.findViewById(R.id.fab).isEnabled());
        name.setText("My Town"); // the user's own name for it

        // The keyword filter, opened from here, hands its list back to this screen
        activity.findViewById(R.id.btnBlockedKeywords).performClick();
        Intent keywords = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(KeywordsFilterActivity.class.getName(), keywords.getComponent().getClassName());
        shadowOf(activity).receiveResult(keywords, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("current_keywords", new ArrayList<>(Arrays.asList("ads", "spam"))));
        Waits.until("the keyword count", () ->
                activity.getString(R.string.blocked_keywords_no, 2).contentEquals(
                        ((TextView) activity.findViewById(R.id.btnBlockedKeywords)).getText()));
        assertEquals("the typed name stays", "My Town", name.getText().toString());

        activity.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CategoriesActivity.class.getName(), next.getComponent().getClassName());
        Waits.io(() -> RssDatabase.instance.categoryDao().insert(new CategoryEntity("Local", 0, 0L, false)));
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class, next).setup().get();
        RecyclerView list = categories.findViewById(R.id.rvCategories);
        Waits.until("the categories", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        categories.findViewById(R.id.btnSave).performClick();
        Waits.until("the feed saved", () -> Waits.io(() -> RssDatabase.instance.categoryDao2().getAll()).stream()
                .anyMatch(feed -> feed.url.equals(server.url("/feed").toString())));
    }

    @Test
    public void aProtectedFeedIsCheckedAgainWithTheLoginEntered() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                if (!okhttp3.Credentials.basic("ann", "secret").equals(request.getHeader("Authorization"))) {
                    return new MockResponse().setResponseCode(401);
                }
                return new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody(rss("Members"));
            }
        });
        CreateFeedActivity activity = Robolectric.buildActivity(CreateFeedActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.urlInput)).setText(server.url("/private").toString());
        String tag = auth.RssErrorDialogFragment.class.getName();
        Waits.until("the login sheet", () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        View sheet = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        ((TextView) sheet.findViewById(R.id.et_username)).setText("ann");
        ((TextView) sheet.findViewById(R.id.et_password)).setText("secret");
        Waits.until("the login enabled", () -> sheet.findViewById(R.id.btn_done).isEnabled());
        sheet.findViewById(R.id.btn_done).performClick();
        TextView name = activity.findViewById(R.id.etName);
        Waits.until("the feed's name", () -> "Members".contentEquals(name.getText()));
    }

    @Test
    public void aPageThatIsNoFeedIsReported() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>No feed</body></html>"));
        CreateFeedActivity activity = Robolectric.buildActivity(CreateFeedActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.urlInput)).setText(server.url("/").toString());
        TextInputLayout layout = activity.findViewById(R.id.tilUrl);
        Waits.until("the error", () -> layout.getError() != null);
        assertEquals("Not a rss url", String.valueOf(layout.getError()));
        assertEquals(View.GONE, activity.findViewById(R.id.nsvContent).getVisibility());
        assertFalse(activity.findViewById(R.id.fab).isEnabled());
    }
}
