package com.dradedex.mrga.feature.assistant.googlenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.plenary.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** With a language and region picked, a topic or a typed search term gives its Google News feed. */
@RunWith(RobolectricTestRunner.class)
public class GNewsTopicActivityTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void letGoOfTheApp() throws Exception {
        server.shutdown();
        AppProcess.reset();
    }

    @Test
    public void aTopicOrASearchTermOpensItsFeed() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(
                "selected_lang_region", "{\"displayName\":\"Deutsch (Deutschland)\",\"queryValue\":\"hl=de&gl=DE&ceid=DE:de\"}").commit();
        GNewsTopicActivity activity = Robolectric.buildActivity(GNewsTopicActivity.class).setup().get();
        RecyclerView topics = activity.findViewById(R.id.rvTopics);
        Waits.until(() -> topics.findViewHolderForAdapterPosition(1)).itemView.performClick();
        Intent started = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(CreateFeedActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url"), started.getStringExtra("url").matches(
                "https://news\\.google\\.com/news/rss/headlines/section/topic/\\w+\\?hl=de&gl=DE&ceid=DE:de"));
        assertEquals("Deutsch (Deutschland)", ((TextView) activity.findViewById(R.id.tvLangRegion)).getText().toString());

        activity.findViewById(R.id.fabSearchTerm).performClick();
        Dialog dialog = Waits.until(ShadowDialog::getLatestDialog);
        EditText term = dialog.findViewById(R.id.etSearchTerm);
        term.setText("   ");
        assertFalse("a blank term can't be searched", dialog.findViewById(R.id.btnDone).isEnabled());
        term.setText(" climate change ");
        dialog.findViewById(R.id.btnDone).performClick();
        started = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        String url = started.getStringExtra("url");
        assertEquals("https://news.google.com/rss/search?hl=de&gl=DE&ceid=DE:de&q=climate%20change", url);

        // The add-feed check reads the feed at that address; Google News can't be reached here, a local server answers
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody("<?xml version=\"1.0\"?>"
                + "<rss version=\"2.0\"><channel><title>climate change - Google News</title></channel></rss>"));
        started.putExtra("url", url.replace("https://news.google.com/", server.url("/").toString()));
        CreateFeedActivity create = Robolectric.buildActivity(CreateFeedActivity.class, started).setup().get();
        TextView name = create.findViewById(R.id.etName);
        Waits.until("the feed's name", () -> "climate change - Google News".contentEquals(name.getText()));
    }
}
