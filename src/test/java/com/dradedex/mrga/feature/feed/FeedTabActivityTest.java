package com.dradedex.mrga.feature.feed;

import static com.dradedex.mrga.StoredArticles.article;
import static com.dradedex.mrga.StoredArticles.await;
import static com.dradedex.mrga.StoredArticles.db;
import static com.dradedex.mrga.StoredArticles.feed;
import static com.dradedex.mrga.StoredArticles.insert;
import static com.dradedex.mrga.StoredArticles.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.downloader.DownloaderService;
import com.dradedex.mrga.feature.main.MainActivity;
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.plenary.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.addurl.DownloadInput;
import app.feed.backup.FeedFragment;
import feature.feedlist.FeedListDialogFragment;
import entity.FeedCategoryMappingEntity;

/**
 * The main screen's Feed tab shows a tab per category and the articles of the category shown; a tap on the
 * tab on show lists its feeds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows draw HTML summaries from precomputed text, which needs real text metrics
public class FeedTabActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void eachCategoryIsATabThatListsItsArticles() {
        long news = db(() -> RssDatabase.instance.categoryDao().insert(new CategoryEntity("News", 1, 0L, false)));
        db(() -> RssDatabase.instance.categoryDao().insert(new CategoryEntity("Tech", 2, 0L, false)));
        long feedId = feed("Local Post");
        db(() -> RssDatabase.instance.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feedId, news, true, true)));
        insert(article("http://127.0.0.1/a/1", "Harbour reopens", feedId, null, 1));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = feedTab(activity).requireView().findViewById(R.id.tabLayout);
        await(() -> textOfTabs(tabs).equals(java.util.List.of("News", "Tech")));
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = shownList(activity)) != null && list[0].findViewHolderForAdapterPosition(0) != null);
        assertEquals("Harbour reopens", ((TextView) list[0].findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        assertTrue("the floating button stays", ((com.google.android.material.floatingactionbutton.FloatingActionButton)
                feedTab(activity).requireView().findViewById(R.id.fab_main)).isOrWillBeShown());
        assertFalse("the launch opens no sheet", activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(DialogFragment.class::isInstance));

        tabs.getTabAt(0).view.performClick(); // a tap on the tab on show lists the category's feeds
        Fragment[] sheet = new Fragment[1];
        await(() -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag(FeedListDialogFragment.class.getName())) != null
                && sheet[0].getView() != null
                && ((RecyclerView) sheet[0].requireView().findViewById(R.id.rv_feeds)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView feeds = sheet[0].requireView().findViewById(R.id.rv_feeds);
        assertEquals("Local Post", ((TextView) feeds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_feed_name)).getText().toString());
        feeds.findViewHolderForAdapterPosition(0).itemView.performClick(); // the feed's row opens the feed
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(SingleFeedActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(feedId, opened[0].getLongExtra(SingleFeedActivity.EXTRA_FEED_ID, -1L));
    }

    /** The Feed tab opened by {@link #selectTwoRows(boolean)}. */
    private MainActivity activity;

    /** The Feed tab with a category's three articles, the first two long-pressed: the action bar that acts on them, its count shown. */
    private View selectTwoRows() {
        return selectTwoRows(false, 1);
    }

    /** The same, with both articles saved and the first starred; the second row long-pressed is the one at {@code second}. */
    private View selectTwoRows(boolean saved, int second) {
        long news = db(() -> RssDatabase.instance.categoryDao().insert(new CategoryEntity("News", 1, 0L, false)));
        long feedId = feed("Local Post");
        db(() -> RssDatabase.instance.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feedId, news, true, true)));
        insert(article("http://127.0.0.1/a/1", "Harbour reopens", feedId, null, 1),
                article("http://127.0.0.1/a/2", "Bridge closes", feedId, null, 2),
                article("http://127.0.0.1/a/3", "Ferry runs late", feedId, null, 3));
        if (saved) db(() -> {
            RssDatabase.instance.articleDao().markAsSaved(java.util.List.of("http://127.0.0.1/a/1", "http://127.0.0.1/a/2"));
            RssDatabase.instance.articleDao().addFavorite("http://127.0.0.1/a/1").blockingAwait();
            return null;
        });

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = shownList(activity)) != null && list[0].findViewHolderForAdapterPosition(second) != null);
        list[0].findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list[0].findViewHolderForAdapterPosition(second).itemView.performLongClick();
        View actions = feedTab(activity).requireView().findViewById(R.id.clActions);
        await(() -> actions.getVisibility() == View.VISIBLE
                && "2 items selected".equals(((TextView) actions.findViewById(R.id.tvSelected)).getText().toString()));
        return actions;
    }

    /** Long-pressed rows are selected, and the action bar's Read marks them read. */
    @Test
    public void theSelectionsReadMarksTheSelectedRowsRead() {
        selectTwoRows().findViewById(R.id.ivRead).performClick();
        await(() -> stored("http://127.0.0.1/a/1").isRead && stored("http://127.0.0.1/a/2").isRead);
    }

    /** The long-pressed rows show their mark and the other row none; a tap on a marked row takes its mark away. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp") // the three rows on screen
    public void theSelectedRowsShowTheirMark() {
        selectTwoRows();
        RecyclerView list = shownList(activity);
        await(() -> marked(list, 0) && marked(list, 1));
        assertFalse(marked(list, 2));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> !marked(list, 0));
        assertTrue(marked(list, 1));
    }

    /** The marks stay on rows 1 and 3 when row 2's star reloads the Unread list, and Close takes them away. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp") // the three rows on screen
    public void theMarksStayOnTheSelectedRowsWhenTheListReloads() {
        View actions = selectTwoRows(false, 2);
        RecyclerView list = shownList(activity);
        String link = ((app.articles.ArticlesAdapter) list.getAdapter()).getArticle(1).link;
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_favorite).performClick();
        await(() -> stored(link).isFavorite && ((app.articles.ArticlesAdapter) list.getAdapter()).getArticle(1).getFavorite());
        await(() -> marked(list, 0) && marked(list, 2));
        assertFalse(marked(list, 1));
        actions.findViewById(R.id.ivClose).performClick();
        await(() -> !marked(list, 0) && !marked(list, 2));
        assertFalse(marked(list, 1));
    }

    /** With the lists opening on All, a read article's row shows its read overlay and an unread one's doesn't. */
    @Test
    public void theAllListShowsReadArticlesAsRead() {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("feed_default_filter", "0").commit();
        long news = db(() -> RssDatabase.instance.categoryDao().insert(new CategoryEntity("News", 1, 0L, false)));
        long feedId = feed("Local Post");
        db(() -> RssDatabase.instance.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feedId, news, true, true)));
        insert(article("http://127.0.0.1/a/1", "Harbour reopens", feedId, null, 1),
                article("http://127.0.0.1/a/2", "Bridge closes", feedId, null, 2));
        db(() -> {
            RssDatabase.instance.articleDao().markAsRead(java.util.List.of("http://127.0.0.1/a/1")).blockingAwait();
            return null;
        });

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = shownList(activity)) != null && list[0].findViewHolderForAdapterPosition(1) != null);
        assertEquals("the read row shows its overlay", View.VISIBLE, list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.read_filter).getVisibility());
        assertTrue("the unread row shows no overlay", list[0].findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.read_filter).getVisibility() != View.VISIBLE);
    }

    /** Whether the row shows a selection mark (with an image to show). */
    private static boolean marked(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        for (int id : new int[]{R.id.ivSelectedWithImage, R.id.ivSelectedWithoutImage}) {
            android.widget.ImageView mark = row.findViewById(id);
            if (mark.getVisibility() == View.VISIBLE && mark.getDrawable() != null) return true;
        }
        return false;
    }

    /** The action bar's Save hands the selected articles to the downloader service. */
    @Test
    public void theSelectionsSaveDownloadsTheSelectedArticles() {
        selectTwoRows().findViewById(R.id.ivSave).performClick();
        android.app.Application app = RuntimeEnvironment.getApplication();
        java.util.Set<String> saved = new java.util.TreeSet<>();
        await(() -> {
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (DownloaderService.class.getName().equals(started.getComponent().getClassName())) {
                    for (DownloadInput input : started.<DownloadInput>getParcelableArrayListExtra("links_to_download")) saved.add(input.link);
                }
            }
            return !saved.isEmpty();
        });
        assertEquals(java.util.Set.of("http://127.0.0.1/a/1", "http://127.0.0.1/a/2"), saved);
    }

    /** Save on rows that are all saved takes them out of saved; they stay in the feed with their star. */
    @Test
    public void theSelectionsSaveOnSavedRowsUnsavesThemAndKeepsThemInTheFeed() {
        selectTwoRows(true, 1).findViewById(R.id.ivSave).performClick();
        await(() -> !stored("http://127.0.0.1/a/1").isSaved && !stored("http://127.0.0.1/a/2").isSaved);
        assertTrue(stored("http://127.0.0.1/a/1").isFavorite);
    }

    /** A tap on a row's save icon saves its article; no row is selected. */
    @Test
    public void aRowsSaveIconSavesItsArticle() throws Exception {
        okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer();
        server.enqueue(new okhttp3.mockwebserver.MockResponse().setBody("<html><head><title>Harbour reopens</title></head>"
                + "<body><article><p>The harbour reopens to fishing boats on Monday after a week of repairs to its wall.</p>"
                + "<p>Ferries to the island start again on Tuesday morning, on their summer timetable.</p></article></body></html>"));
        String link = "http://127.0.0.1:" + server.getPort() + "/a/1";
        long news = db(() -> RssDatabase.instance.categoryDao().insert(new CategoryEntity("News", 1, 0L, false)));
        long feedId = feed("Local Post");
        db(() -> RssDatabase.instance.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feedId, news, true, true)));
        insert(article(link, "Harbour reopens", feedId, null, 1));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = shownList(activity)) != null && list[0].findViewHolderForAdapterPosition(0) != null);
        list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_save).performClick();
        Intent[] start = new Intent[1];
        await(() -> (start[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && DownloaderService.class.getName().equals(start[0].getComponent().getClassName()));
        Robolectric.buildService(DownloaderService.class, start[0]).create().startCommand(0, 1);
        await(() -> stored(link).isSaved);
        server.shutdown();
        assertTrue("no row is selected", feedTab(activity).requireView().findViewById(R.id.clActions).getVisibility() != View.VISIBLE);
    }

    @Test
    public void withoutCategoriesTheFeedTabShowsItsEmptyView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = feedTab(activity).requireView();
        await(() -> tab.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.viewpager).getVisibility());
    }

    private static java.util.List<String> textOfTabs(TabLayout tabs) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        return names;
    }

    private static Fragment feedTab(MainActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FeedFragment) return tab;
        }
        throw new AssertionError("no Feed tab");
    }

    private static RecyclerView shownList(MainActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof FeedFragment)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                View view = page.getView();
                if (view != null && page.isResumed()) return view.findViewById(R.id.rvArticles);
            }
        }
        return null;
    }
}
