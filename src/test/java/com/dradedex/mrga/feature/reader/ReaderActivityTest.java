package com.dradedex.mrga.feature.reader;

import static com.dradedex.mrga.StoredArticles.await;
import static com.dradedex.mrga.StoredArticles.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.plenary.R;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.reader2.DisplaySettingsFragment;
import app.reader2.TextScale;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Reader mode opened on a page served here shows the page's readable text, follows a text size chosen in its
 * display settings sheet (on its bar or with its step buttons) and saves it for offline reading.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void letGoOfTheApp() throws Exception {
        server.shutdown();
        AppProcess.reset();
    }

    @Test
    public void showsTheReadableTextAndSavesIt() throws Exception {
        String page = "<html><head><title>Harbour reopens</title></head><body><nav>Home | News</nav><article>"
                + "<h1>Harbour reopens</h1><p>The old harbour reopened on Monday after two years of repairs, and the"
                + " first ferries docked at noon.</p><p>Fishermen said the new quay was wider and safer, and the town"
                + " expects more visitors this summer.</p></article><footer>Contact us</footer></body></html>";
        server.enqueue(new MockResponse().setBody(page));
        server.enqueue(new MockResponse().setBody(page));
        String url = server.url("/news/harbour").toString();
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class,
                ReaderActivity.createIntent(RuntimeEnvironment.getApplication(), url)).setup().get();

        TextView body = activity.findViewById(R.id.tvBody);
        await(() -> body.getText().toString().contains("new quay was wider"));
        assertEquals("Harbour reopens", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        // the display settings sheet: a larger text size, which the reader follows
        BottomAppBar bar = activity.findViewById(R.id.bottomAppBar);
        bar.getMenu().performIdentifierAction(R.id.action_display_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(DisplaySettingsFragment.class.getName());
        ((SeekBar) sheet.requireView().findViewById(R.id.seekbar)).setProgress(TextScale.HUGE.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        float huge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16 * TextScale.HUGE.getScalingFactor(),
                activity.getResources().getDisplayMetrics());
        await(() -> body.getTextSize() == huge);
        // the step button beside the bar: one size smaller
        sheet.requireView().findViewById(R.id.ivDecreaseOneStep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        float extraLarge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16 * TextScale.EXTRA_LARGE.getScalingFactor(),
                activity.getResources().getDisplayMetrics());
        await(() -> body.getTextSize() == extraLarge);

        bar.getMenu().performIdentifierAction(R.id.action_save, 0);
        await(() -> !db(() -> RssDatabase.instance.feedItemDao().getByLink(url)).isEmpty());
    }

    @Test
    public void anIntentWithoutLinkClosesTheReader() {
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
