package com.dradedex.mrga.feature.newfeed.opml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import bc.SubscriptionDialogFragment;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.main.MainActivity;
import com.dradedex.mrga.store.RssDatabase;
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

/**
 * An OPML file picked in the "add subscriptions" sheet is read, its feeds are shown by category on the import
 * screen, and saving imports them (less a feed whose row was tapped). A file that is no OPML is reported in the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class OpmlImportActivityTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    /** The sheet, shown on the main screen, gets the file that the system's picker returns. */
    private MainActivity pick(String content) throws Exception {
        File file = folder.newFile("subscriptions.opml");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SubscriptionDialogFragment sheet = new SubscriptionDialogFragment();
        sheet.show(main.getSupportFragmentManager(), "sheet");
        Waits.until("the sheet", sheet::isAdded);
        sheet.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return main;
    }

    @Test
    public void thePickedFilesFeedsAreImported() throws Exception {
        MainActivity main = pick("<?xml version=\"1.0\"?><opml version=\"2.0\"><head><title>My feeds</title></head><body>"
                + "<outline text=\"Town\" title=\"Town\">"
                + "<outline type=\"rss\" text=\"Town Daily\" title=\"Town Daily\" xmlUrl=\"http://127.0.0.1/town.xml\"/>"
                + "<outline type=\"rss\" text=\"Town Weekly\" title=\"Town Weekly\" xmlUrl=\"http://127.0.0.1/weekly.xml\"/>"
                + "</outline></body></opml>");
        Waits.until("the import screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OpmlImportActivity.class.getName(), started.getComponent().getClassName());

        OpmlImportActivity activity = Robolectric.buildActivity(OpmlImportActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvOpmlImportFeeds);
        Waits.until("the file's category", () -> Waits.withText(list, "Town") != null);
        list.findContainingItemView(Waits.until(() -> Waits.withText(list, "Town Weekly"))).performClick(); // left out
        activity.findViewById(R.id.btnSaveCategory).performClick();
        Waits.until("the import", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(Waits.io(() -> RssDatabase.instance.categoryDao2().getNames()).contains("http://127.0.0.1/town.xml"));
        assertFalse(Waits.io(() -> RssDatabase.instance.categoryDao2().getNames()).contains("http://127.0.0.1/weekly.xml"));
    }

    @Test
    public void aFileThatIsNoOpmlIsReported() throws Exception {
        MainActivity main = pick("<html><body>Not a list of feeds</body></html>");
        Waits.until("the message", () -> Waits.withText(main.getWindow().getDecorView(), "Not a valid opml file") != null);
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }
}
