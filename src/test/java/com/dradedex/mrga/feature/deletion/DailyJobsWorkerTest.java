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
 * The daily clean-up deletes the stored files of articles that are no longer saved, keeps those of saved
 * ones, and trims the log of blocked articles to its newest 200.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DailyJobsWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RssDatabase db = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    /** The stored copy of an image, named after the image's address as the downloader names it. */
    private File image(String address) throws Exception {
        File file = new File(context.getFilesDir(), "images/" + ByteString.encodeUtf8(address).md5().hex() + ".jpg");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void deletesTheFilesOfUnsavedArticlesAndTrimsTheBlockedLog() throws Exception {
        String kept = "https://x.example/kept";
        String dropped = "https://x.example/dropped";
        String shared = "https://x.example/logo.png";
        db.feedItemDao().insert(new SavedArticle(kept, "Kept", null, null, null, null, "/files/kept.html", kept,
                false, false, new Date(1000L), new Date(1000L), null, 0, 0));
        db.tagBaseDao().insert(new SavedArticleResource(kept, "https://x.example/kept.jpg"));
        db.tagBaseDao().insert(new SavedArticleResource(kept, shared));
        db.tagBaseDao().insert(new SavedArticleResource(dropped, "https://x.example/dropped.jpg"));
        db.tagBaseDao().insert(new SavedArticleResource(dropped, shared));
        File keptImage = image("https://x.example/kept.jpg");
        File droppedImage = image("https://x.example/dropped.jpg");
        File sharedImage = image(shared); // the kept article still shows it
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
        assertTrue(sharedImage.exists());
        assertEquals(1, db.tagBaseDao().getAllTags().size()); // the shared image's row of the dropped article
        assertEquals(Integer.valueOf(200), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.blockedArticleBaseDao().count(c)));
    }
}
