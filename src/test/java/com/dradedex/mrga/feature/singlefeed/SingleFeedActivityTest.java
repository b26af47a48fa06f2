package com.dradedex.mrga.feature.singlefeed;

import static com.dradedex.mrga.StoredArticles.article;
import static com.dradedex.mrga.StoredArticles.await;
import static com.dradedex.mrga.StoredArticles.feed;
import static com.dradedex.mrga.StoredArticles.insert;
import static com.dradedex.mrga.StoredArticles.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.lorveto.LorveToFragment;

/** One feed's articles, and acting on the articles of a list, from the feed screen's intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows draw HTML summaries from precomputed text, which needs real text metrics
public class SingleFeedActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private RecyclerView openFeed(SingleFeedActivity[] out) {
        long feedId = feed("Local Post");
        insert(article("http://127.0.0.1/a/new", "Newest story", feedId, null, 1),
                article("http://127.0.0.1/a/old", "Older story", feedId, null, 60));
        SingleFeedActivity activity = Robolectric.buildActivity(SingleFeedActivity.class,
                SingleFeedActivity.createIntent(RuntimeEnvironment.getApplication(), feedId)).setup().get();
        out[0] = activity;
        RecyclerView list = activity.findViewById(R.id.rvArticles);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    @Test
    public void showsTheFeedsArticlesAndOpensOneInThePreview() {
        SingleFeedActivity[] activity = new SingleFeedActivity[1];
        RecyclerView list = openFeed(activity);

        await(() -> "Local Post".contentEquals(((Toolbar) activity[0].findViewById(R.id.toolbar)).getTitle() + ""));
        assertEquals("Newest story", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> shadowOf(activity[0]).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(ArticlePreviewActivity.class.getName(), next.getComponent().getClassName());
        await(() -> stored("http://127.0.0.1/a/old").isRead);
    }

    @Test
    public void favoriteAndOptionsSheetChangeTheStoredArticle() {
        SingleFeedActivity[] activity = new SingleFeedActivity[1];
        RecyclerView list = openFeed(activity);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_favorite).performClick();
        await(() -> stored("http://127.0.0.1/a/new").isFavorite);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_options).performClick();
        Fragment list0 = activity[0].getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await(() -> list0.getChildFragmentManager().findFragmentByTag(LorveToFragment.class.getName()) != null);
        DialogFragment sheet = (DialogFragment) list0.getChildFragmentManager()
                .findFragmentByTag(LorveToFragment.class.getName());
        await(() -> sheet.getDialog() != null && sheet.getDialog().findViewById(R.id.tvAboveAsRead) != null);
        sheet.getDialog().findViewById(R.id.tvAboveAsRead).performClick();
        await(() -> stored("http://127.0.0.1/a/new").isRead);
        assertTrue(stored("http://127.0.0.1/a/new").isFavorite);
    }

    /** Long-pressed rows show the screen's action bar with their count; its star stars them both. */
    @Test
    public void theActionBarStarsTheSelectedRows() {
        SingleFeedActivity[] activity = new SingleFeedActivity[1];
        RecyclerView list = openFeed(activity);

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        android.view.View bar = activity[0].findViewById(R.id.cl_actions);
        await(() -> bar.getVisibility() == android.view.View.VISIBLE && "2 items selected".equals(
                ((TextView) bar.findViewById(R.id.tvNoOfItemsSelected)).getText().toString()));
        bar.findViewById(R.id.iv_favorite).performClick();
        await(() -> stored("http://127.0.0.1/a/new").isFavorite && stored("http://127.0.0.1/a/old").isFavorite);
    }

    @Test
    public void anIntentWithoutFeedClosesTheScreen() {
        SingleFeedActivity activity = Robolectric.buildActivity(SingleFeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleFeedActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
