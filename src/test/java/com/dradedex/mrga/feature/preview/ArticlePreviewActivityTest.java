package com.dradedex.mrga.feature.preview;

import static com.dradedex.mrga.StoredArticles.article;
import static com.dradedex.mrga.StoredArticles.await;
import static com.dradedex.mrga.StoredArticles.db;
import static com.dradedex.mrga.StoredArticles.feed;
import static com.dradedex.mrga.StoredArticles.insert;
import static com.dradedex.mrga.StoredArticles.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.reader.ReaderActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.HistoryEntity;
import com.dradedex.plenary.R;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The swipeable preview of a list's articles, as the list opens it; each article shown is in the history. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePreviewActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static TextView pagerTitle(ArticlePreviewActivity activity) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag(
                "f" + ((ViewPager2) activity.findViewById(R.id.vpArticles)).getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.tvTitle);
    }

    @Test
    public void showsTheTappedArticleMarksItReadAndSwipesToTheNext() {
        long feedId = feed("Local Post");
        insert(article("http://127.0.0.1/a/1", "First story", feedId, null, 1),
                article("http://127.0.0.1/a/2", "Second story", feedId, null, 2));
        Intent intent = ArticlePreviewActivity.createIntent(RuntimeEnvironment.getApplication(),
                List.of("http://127.0.0.1/a/1", "http://127.0.0.1/a/2"), 1);
        ArticlePreviewActivity activity = Robolectric.buildActivity(ArticlePreviewActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.vpArticles);

        await(() -> pagerTitle(activity) != null && "Second story".contentEquals(pagerTitle(activity).getText()));
        await(() -> stored("http://127.0.0.1/a/2").isRead);
        await(() -> !db(() -> RssDatabase.instance.historyDao().observeHistoryEntries("http://127.0.0.1/a/2",
                HistoryEntity.VisitType.FeedArticle).blockingGet()).isEmpty()); // the visit is in the history

        BottomAppBar bar = activity.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.bottomAppBar);
        bar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        await(() -> stored("http://127.0.0.1/a/2").isFavorite);
        activity.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.fab).performClick();
        assertEquals(ReaderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Share shares what the share settings say: here the title and the summary with the link
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("share_include_title", true).putBoolean("share_include_summary", true).commit();
        bar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Second story\nhttp://127.0.0.1/a/2\n\nSecond story summary", shared.getStringExtra(Intent.EXTRA_TEXT));

        pager.setCurrentItem(0, false);
        await(() -> pagerTitle(activity) != null && "First story".contentEquals(pagerTitle(activity).getText()));
        await(() -> stored("http://127.0.0.1/a/1").isRead);
    }

    @Test
    public void anIntentWithoutArticlesClosesThePreview() {
        ArticlePreviewActivity activity = Robolectric.buildActivity(ArticlePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticlePreviewActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
