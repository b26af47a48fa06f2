package app.saved;

import static app.saved.SavedScreens.db;
import static app.saved.SavedScreens.onDb;
import static app.saved.SavedScreens.saveTagged;
import static app.saved.SavedScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.downloader.DownloaderService;
import com.dradedex.mrga.feature.main.MainActivity;
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.addurl.AddUrlDialogFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import payload.ChangePayload;

/** The Saved tab lists saved articles by tag and opens one (in the reader, or a page in the web view); its add-URL
 *  dialog (tags picked, and picked again from the "edit tags" chip), whose page is saved with its tags and, for the daily
 *  clean-up, its files. */
@RunWith(RobolectricTestRunner.class)
public class SavedTabTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static FragmentActivity openSavedTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tagPagesListTheirArticlesAndOpenOne() throws Exception {
        saveTagged("http://127.0.0.1/tides", "Tide tables", "<p>High tide at six.</p>", "Coast");
        FragmentActivity activity = openSavedTab();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() > 0);
        int page = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Coast".contentEquals(tabs.getTabAt(i).getText())) page = i;
        }
        tabs.getTabAt(page).select();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = shownList(activity)) != null && list[0].findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(0);
        assertEquals(1, list[0].getAdapter().getItemCount());
        // drawn as the screen shows it: the list's layout animation runs on its first draw
        list[0].draw(new Canvas(Bitmap.createBitmap(Math.max(list[0].getWidth(), 1), Math.max(list[0].getHeight(), 1),
                Bitmap.Config.ARGB_8888)));

        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedArticleReaderActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A saved page without readable text opens in the saved-page web view, which shows the saved HTML. */
    @Test
    public void pageWithoutReadableTextOpensInTheWebView() throws Exception {
        java.io.File page = java.io.File.createTempFile("page", ".html");
        java.nio.file.Files.writeString(page.toPath(), "<p>Only the page</p>");
        java.util.Date now = new java.util.Date();
        SavedScreens.onDb(() -> {
            SavedScreens.db().feedItemDao().insert(new entity.SavedArticle("http://127.0.0.1/page", "A page", null, null,
                    null, null, page.getPath(), "http://127.0.0.1/page", false, false, now, now, null));
            return null;
        });
        FragmentActivity activity = openSavedTab();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = shownList(activity)) != null && list[0].findViewHolderForAdapterPosition(0) != null);
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedArticleWebViewActivity.class.getName(), opened.getComponent().getClassName());

        SavedArticleWebViewActivity web = Robolectric.buildActivity(SavedArticleWebViewActivity.class, opened).setup().get();
        android.webkit.WebView view = web.findViewById(R.id.webView);
        waitFor(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Only the page</p>", shadowOf(view).getLastLoadDataWithBaseURL().data);
        assertEquals("http://127.0.0.1/page", shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
    }

    /** The selection bar's Read marks the long-pressed article read: its row is changed in place (its read state, shown by its overlay), not removed and added again. */
    @Test
    public void theSelectionsReadChangesTheRowsReadStateInPlace() throws Exception {
        java.util.Date now = new java.util.Date();
        onDb(() -> {
            db().feedItemDao().insert(new entity.SavedArticle("http://127.0.0.1/tides", "Tide tables", null, null,
                    null, null, "/tides.html", "http://127.0.0.1/tides", false, false, now, now, null));
            return null;
        });
        FragmentActivity activity = openSavedTab();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = shownList(activity)) != null && list[0].findViewHolderForAdapterPosition(0) != null);
        List<Object> changes = new java.util.ArrayList<>();
        list[0].getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                if (payload == ChangePayload.READ_STATE) changes.add(payload);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes.add("removed");
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                changes.add("inserted");
            }
        });
        list[0].findViewHolderForAdapterPosition(0).itemView.performLongClick();
        View bar = ((View) list[0].getParent()).findViewById(R.id.savedSelectionBar);
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        bar.findViewById(R.id.ivRead).performClick();
        waitFor(() -> !changes.isEmpty());
        assertEquals(List.of(ChangePayload.READ_STATE), changes);
        waitFor(() -> list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.read_filter).getVisibility() == View.VISIBLE);
    }

    @Test
    public void addUrlDialogRefusesANonUrlAndSavesAUrlWithItsTags() throws Exception {
        MockWebServer server = new MockWebServer();
        QueueDispatcher pages = new QueueDispatcher();
        pages.setFailFast(true); // the page, then "not found" for its picture (Glide asks more than once)
        server.setDispatcher(pages);
        String link = server.url("/tides").toString();
        String image = server.url("/bar.png").toString();
        server.enqueue(new MockResponse().setBody("<html><head><title>Tide tables</title></head><body><article>"
                + "<p>High tide is at six in the morning and again just after six in the evening this week.</p>"
                + "<img src=\"" + image + "\"><p>Low tide leaves the sand bar dry for two hours, so walkers reach the island.</p>"
                + "</article></body></html>"));
        long coast = onDb(() -> db().tagDao().insert(new TagEntity("Coast", 0)));
        FragmentActivity activity = openSavedTab();
        activity.findViewById(R.id.fabAdd).performClick();
        AddUrlDialogFragment[] dialog = new AddUrlDialogFragment[1];
        waitFor(() -> (dialog[0] = find(activity.getSupportFragmentManager().getFragments())) != null
                && dialog[0].getView() != null);
        View chips = dialog[0].getView().findViewById(R.id.cgTags);
        Waits.withText(chips, activity.getString(R.string.add_tags)).performClick(); // the tag picker
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        TagsActivity picker = Robolectric.buildActivity(TagsActivity.class, pick).setup().get();
        RecyclerView tagList = picker.findViewById(R.id.rvTags);
        Waits.until(() -> Waits.withText(tagList, "Coast")).performClick();
        picker.findViewById(R.id.btnSave).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> Waits.withText(chips, "Coast") != null);
        Waits.withText(chips, activity.getString(R.string.edit_tags)).performClick(); // the picker again, Coast ticked
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new long[] {coast}, edit.getLongArrayExtra(TagsActivity.EXTRA_TAGS));
        EditText url = dialog[0].getView().findViewById(R.id.etUrl);

        url.setText("not a url");
        dialog[0].getView().findViewById(R.id.btnSave).performClick();
        assertEquals(activity.getString(R.string.add_url_validation_error), String.valueOf(url.getError()));

        url.setText(link);
        dialog[0].getView().findViewById(R.id.btnSave).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloaderService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloaderService.class, start).create().startCommand(0, 1);
        List<TagEntity> tags = Waits.until(() -> onDb(() -> {
            List<TagEntity> stored = db().articleTagMappingDao().getTagsForLink(link).blockingFirst();
            return stored.isEmpty() ? null : stored;
        }));
        assertEquals("Coast", tags.get(0).name);
        assertEquals(Set.of(link, image), onDb(() -> {
            Set<String> files = new HashSet<>();
            try (Cursor rows = db().query("select resourcePath from savedarticlesresources where link = ?", new Object[]{link})) {
                while (rows.moveToNext()) files.add(rows.getString(0));
            }
            return files;
        }));
        server.shutdown();
    }

    private static RecyclerView shownList(FragmentActivity activity) {
        for (Fragment f : all(activity.getSupportFragmentManager().getFragments())) {
            if (f.isResumed() && f.getView() != null && f.getView().findViewById(R.id.rvSavedArticles) != null) {
                return f.getView().findViewById(R.id.rvSavedArticles);
            }
        }
        return null;
    }

    private static java.util.List<Fragment> all(java.util.List<Fragment> fragments) {
        java.util.List<Fragment> found = new java.util.ArrayList<>();
        for (Fragment f : fragments) {
            found.add(f);
            if (f.isAdded()) found.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return found;
    }

    private static AddUrlDialogFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : all(fragments)) {
            if (f instanceof AddUrlDialogFragment) return (AddUrlDialogFragment) f;
        }
        return null;
    }
}
