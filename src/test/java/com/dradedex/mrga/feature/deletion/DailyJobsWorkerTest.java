package com.dradedex.mrga.feature.deletion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.work.ListenableWorker;

import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.sync.Workers;
import com.squareup.moshi.Moshi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.Date;

import entity.NorreLorEntity;
import entity.SavedArticle;
import entity.SavedArticleResource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okio.ByteString;

/**
 * J8: the daily clean-up deletes the stored files of articles that are no longer saved, keeps those of saved
 * ones, and trims the log of blocked articles to its newest 200.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App comes into the build with the DI issue
public class DailyJobsWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RssDatabase db = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    private File image(String link) throws Exception {
        File file = new File(context.getFilesDir(), "images/" + ByteString.encodeUtf8(link).md5().hex() + ".jpg");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void deletesTheFilesOfUnsavedArticlesAndTrimsTheBlockedLog() throws Exception {
        String kept = "https://x.example/kept";
        String dropped = "https://x.example/dropped";
        db.feedItemDao().insert(new SavedArticle(kept, "Kept", null, null, null, null, "/files/kept.html", kept,
                false, false, new Date(1000L), new Date(1000L), null, 0, 0));
        db.tagBaseDao().insert(new SavedArticleResource(kept, "images/kept.jpg"));
        db.tagBaseDao().insert(new SavedArticleResource(dropped, "images/dropped.jpg"));
        File keptImage = image(kept);
        File droppedImage = image(dropped);
        NorreLorEntity[] blocked = new NorreLorEntity[205];
        for (int i = 0; i < blocked.length; i++) {
            blocked[i] = new NorreLorEntity(0L, "https://b.example/" + i, "Blocked " + i, 1000L + i,
                    KeywordFilterType.Blocked, Collections.singletonList("crypto"), 1L, "Feed");
        }
        db.blockedArticleBaseDao().insertOrReplace(blocked);
        SharedPreferences prefs = context.getSharedPreferences("default", 0);

        ListenableWorker.Result result = Workers.run(new DailyJobsWorker(context, Workers.parameters(), db.tagBaseDao(),
                db.blockedArticleBaseDao(), prefs, new Moshi.Builder().build()));

        assertEquals(ListenableWorker.Result.success(), result);
        assertFalse(droppedImage.exists());
        assertTrue(keptImage.exists());
        assertTrue(db.tagBaseDao().getAllTags().isEmpty());
        assertEquals(Integer.valueOf(200), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.blockedArticleBaseDao().count(c)));
    }
}
