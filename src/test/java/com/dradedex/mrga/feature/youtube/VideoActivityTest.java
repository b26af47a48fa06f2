package com.dradedex.mrga.feature.youtube;

import static com.dradedex.mrga.StoredArticles.article;
import static com.dradedex.mrga.StoredArticles.await;
import static com.dradedex.mrga.StoredArticles.feed;
import static com.dradedex.mrga.StoredArticles.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity;
import com.dradedex.plenary.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** Tapping a YouTube article's image in a list opens the video player on that video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows draw HTML summaries from precomputed text, which needs real text metrics
public class VideoActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private Intent tapImage(String link) throws Exception {
        com.dradedex.mrga.Premium.buy(); // picture-in-picture video is for premium users
        long feedId = feed("Clips");
        insert(article(link, "A clip", feedId, null, 1));
        SingleFeedActivity list = Robolectric.buildActivity(SingleFeedActivity.class,
                SingleFeedActivity.createIntent(RuntimeEnvironment.getApplication(), feedId)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvArticles);
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivArticle).performClick();
        long end = System.currentTimeMillis() + 2_000;
        await(() -> shadowOf(list).peekNextStartedActivity() != null || System.currentTimeMillis() > end);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void aYouTubeArticlesImageOpensThePlayerOnItsVideo() throws Exception {
        Intent video = tapImage("https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        assertEquals("dQw4w9WgXcQ", video.getStringExtra("video_id"));
        assertTrue(video.getComponent().getClassName().startsWith(VideoActivity.class.getPackage().getName()));

        Class<?> screen = video.getComponent().getClassName().equals(VideoActivity.class.getName())
                ? VideoActivity.class : PipVideoActivity.class;
        android.app.Activity player = Robolectric.buildActivity((Class<android.app.Activity>) screen, video).setup().get();
        assertFalse(player.isFinishing());
        assertTrue(player.getWindow().getDecorView().findViewById(android.R.id.content) != null);
        assertTrue(((android.view.ViewGroup) ((android.view.ViewGroup) player.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0) instanceof YouTubePlayerView);
    }

    @Test
    public void anArticleWithoutVideoOpensItsPreviewInstead() throws Exception {
        assertEquals(ArticlePreviewActivity.class.getName(),
                tapImage("http://127.0.0.1/a/no-video").getComponent().getClassName());
    }
}
