package app.search.handlers;

import static app.saved.SavedScreens.db;
import static app.saved.SavedScreens.onDb;
import static app.saved.SavedScreens.saveTagged;
import static app.saved.SavedScreens.waitFor;
import static com.dradedex.mrga.StoredArticles.feed;
import static com.dradedex.mrga.StoredArticles.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.main.MainActivity;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.plenary.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import entity.ArticleEntity;
import entity.FeedEntity;

/** The Search tab finds feed articles and saved articles by the typed words (none for words nowhere), loads the
 *  next page of results when scrolled to the end, and its filter sheet (a group's title shows its options, a row picks
 *  one, Apply) leaves the results of the picked feed; a tapped saved result opens in the saved reader. A result with
 *  audio saved with its media keeps its body and audio. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows draw HTML summaries from precomputed text, which needs real text metrics
public class SearchTabTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static ArticleEntity article(long feedId, String link, String title, long at) {
        return new ArticleEntity(link, title, null, null, null, null, feedId, null, null, Collections.emptyList(),
                new Date(at), false, false, false, null, null, null, null, at, 0, true, 0, 0);
    }

    @Test
    public void typedWordsFindFeedAndSavedArticles() throws Exception {
        onDb(() -> {
            long feedId = db().categoryDao2().insert(new FeedEntity("http://127.0.0.1/feed.xml", "Daily News", null,
                    "127.0.0.1", null, false, false, false, 0, 0, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
            db().articleDao().insertArticles(Arrays.asList(article(feedId, "http://127.0.0.1/1", "Rust in space", 1000L),
                    article(feedId, "http://127.0.0.1/2", "Gardening", 2000L)));
            long wireId = db().categoryDao2().insert(new FeedEntity("http://127.0.0.1/wire.xml", "Other Wire", null,
                    "127.0.0.1", null, false, false, false, 0, 0, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
            java.util.List<ArticleEntity> older = new java.util.ArrayList<>(); // more than a page (100) of older matches
            for (int i = 0; i < 105; i++) older.add(article(wireId, "http://127.0.0.1/w" + i, "Rusty " + i, i));
            db().articleDao().insertArticles(older);
            // subscribed in a category, as a feed added by the user is
            db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO categories (name, sortOrder, isDeleted) VALUES ('Tech', 0, 0)");
            db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO feedcategorymappings (feedId, categoryId, subscribed, isDefault)"
                    + " SELECT feeds.id, categories.id, 1, 0 FROM feeds, categories WHERE categories.name = 'Tech'");
            return null;
        });
        saveTagged("http://127.0.0.1/s", "Rust belts", "<p>Saved text.</p>", "Later");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment search = searchTab(activity);
        SearchView query = search.requireView().findViewById(R.id.search);
        RecyclerView results = search.requireView().findViewById(R.id.rvSearchResults);

        query.setQuery("nothing like this", false);
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.getAdapter().getItemCount());

        query.setQuery("rust", false);
        waitFor(() -> results.findViewHolderForAdapterPosition(0) != null
                && text(results).contains("Rust in space") && !text(results).contains("Gardening"));
        int firstPage = results.getAdapter().getItemCount();
        results.scrollBy(0, 1_000_000); // to the end of the first page: the next one is loaded
        waitFor(() -> results.getAdapter().getItemCount() > firstPage);

        ((TabLayout) search.requireView().findViewById(R.id.tlSearchResultsTabs)).getTabAt(1).select();
        waitFor(() -> results.findViewHolderForAdapterPosition(0) != null && text(results).contains("Rust belts"));
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick(); // the saved result opens in the saved reader
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedArticleReaderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/s", opened.getStringExtra(SavedArticleReaderActivity.EXTRA_LINK));

        search.requireView().findViewById(R.id.ivFilter).performClick();
        Fragment[] sheet = new Fragment[1];
        Fragment owner = search;
        waitFor(() -> {
            for (Fragment f : owner.getChildFragmentManager().getFragments()) if (f instanceof SearchFilterSelectionFragment) sheet[0] = f;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof SearchFilterSelectionFragment) sheet[0] = f;
            return sheet[0] != null && sheet[0].getView() != null;
        });
        StringBuilder shown = new StringBuilder();
        waitFor(() -> {
            shown.setLength(0);
            collect(sheet[0].getView(), shown);
            return shown.toString().contains("Daily News");
        });
        RecyclerView options = sheet[0].requireView().findViewById(R.id.rvSelections);
        sheet[0].requireView().findViewWithTag("Domain").performClick(); // a group's title shows its options
        waitFor(() -> !text(options).contains("Daily News") && text(options).contains("127.0.0.1"));
        sheet[0].requireView().findViewWithTag("Feed").performClick();
        waitFor(() -> text(options).contains("Daily News"));
        row(options, "Daily News").findViewById(R.id.llFilterSelectionContainer).performClick();
        waitFor(() -> ((CheckBox) row(options, "Daily News").findViewById(R.id.cbFilterSelection)).isChecked());
        sheet[0].requireView().findViewById(R.id.tvApply).performClick();
        waitFor(() -> "1".contentEquals(((TextView) owner.requireView().findViewById(R.id.tvCount)).getText())
                && results.getAdapter() instanceof SearchArticlesAdapter && text(results).contains("Rust in space")
                && !text(results).contains("Rusty"));
    }

    @Test
    public void aResultSavedWithItsMediaKeepsItsBodyAndAudio() throws Exception {
        okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new okhttp3.mockwebserver.MockResponse().setBody("<html><head><title>Rust talk</title></head><body></body></html>");
            }
        });
        String link = "http://127.0.0.1:" + server.getPort() + "/ep/1";
        long feedId = feed("Daily Cast");
        insert(com.dradedex.mrga.StoredArticles.article(link, "Rust talk", feedId, "http://127.0.0.1:" + server.getPort() + "/ep1.mp3", 1));
        db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO categories (name, sortOrder, isDeleted) VALUES ('Talks', 0, 0)");
        db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO feedcategorymappings (feedId, categoryId, subscribed, isDefault)"
                + " SELECT " + feedId + ", id, 1, 0 FROM categories");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment search = searchTab(activity);
        RecyclerView results = search.requireView().findViewById(R.id.rvSearchResults);
        ((SearchView) search.requireView().findViewById(R.id.search)).setQuery("rust", false);
        waitFor(() -> row(results, "Rust talk") != null);
        row(results, "Rust talk").findViewById(R.id.iv_save).performClick(); // it has audio: the sheet asks how to save it
        Fragment owner = search;
        waitFor(() -> owner.getChildFragmentManager().getFragments().size() > 0
                && owner.getChildFragmentManager().getFragments().get(0).getView() != null);
        owner.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tvSaveWithMedia).performClick();
        String[] saved = new String[2];
        waitFor(() -> {
            try (Cursor found = db().query("select readableDataFilePath, audioFilePath from savedarticles", null)) {
                if (!found.moveToFirst()) return false;
                saved[0] = found.getString(0);
                saved[1] = found.getString(1);
                return true;
            }
        });
        server.shutdown();
        assertEquals("<p>Rust talk body</p>", new String(java.nio.file.Files.readAllBytes(new java.io.File(saved[0]).toPath())));
        assertTrue("its audio is kept", saved[1] != null && saved[1].endsWith(".mp3"));
    }

    /** Opens the main screen's Search tab from the bottom bar and returns its fragment. */
    private static Fragment searchTab(MainActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof SearchFragment) return f;
        return null;
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String shown) {
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        return null;
    }

    private static String text(View view) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        return all.toString();
    }

    private static void collect(android.view.View view, StringBuilder all) {
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
        }
    }
}
