package com.dradedex.mrga.feature.feedpreview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.create.FeedResult;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A feed's latest articles, fetched from its server, are listed before subscribing; a tap opens the article,
 * subscribe opens "add feed".
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPreviewActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void letGoOfTheApp() throws Exception {
        server.shutdown();
        AppProcess.reset();
    }

    private FeedPreviewActivity preview() {
        FeedResult feed = new FeedResult(server.url("/feed").toString(), "Town Daily", "127.0.0.1", null, null, false,
                SourceType.Blog, Collections.emptyList(), Collections.emptyList());
        return Robolectric.buildActivity(FeedPreviewActivity.class,
                new Intent().putExtra("feed", feed)).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // an HTML summary is drawn from precomputed text, which needs real text metrics
    public void theFeedsArticlesAreListedAndSubscribeOpensAddFeed() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody(
                "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Town Daily</title><link>http://town</link>"
                        + "<item><title>Bridge reopens</title><link>http://town/1</link><description>Cars again</description></item>"
                        + "<item><title>Farewell</title><link>http://town/2</link>"
                        + "<description><![CDATA[<p>A <b>farewell</b> party at the pier</p>]]></description></item>"
                        + "</channel></rss>"));
        FeedPreviewActivity activity = preview();
        RecyclerView list = activity.findViewById(R.id.rvArticles);
        Waits.until("the articles", () -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Bridge reopens", String.valueOf(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText()));
        // each summary is shown once, an HTML one as its text
        assertEquals("Bridge reopens\nCars again\n", shownText(list.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("Farewell\nA farewell party at the pier\n", shownText(list.findViewHolderForAdapterPosition(1).itemView));

        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // the article opens
        assertEquals("http://town/1", shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_LINK));

        activity.findViewById(R.id.btnSubscribe).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateFeedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.url("/feed").toString(), started.getStringExtra("url"));
    }

    /** The texts of the row's shown text views, a line each. */
    private static String shownText(android.view.View row) {
        StringBuilder shown = new StringBuilder();
        android.view.ViewGroup views = (android.view.ViewGroup) row;
        for (int i = 0; i < views.getChildCount(); i++) {
            android.view.View view = views.getChildAt(i);
            if (view instanceof TextView && view.getVisibility() == android.view.View.VISIBLE
                    && ((TextView) view).getText().length() > 0) shown.append(((TextView) view).getText().toString().trim()).append('\n');
        }
        return shown.toString();
    }

    @Test
    public void aPageThatIsNoFeedShowsTheLoadError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("<html><body>Gone</body></html>"));
        FeedPreviewActivity activity = preview();
        String error = activity.getString(R.string.feed_load_error);
        Waits.until("the error", () -> Waits.withText(activity.getWindow().getDecorView(), error) != null);
    }
}
