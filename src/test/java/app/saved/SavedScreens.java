package app.saved;

import com.dradedex.mrga.App;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.TagEntity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import app.di.AppComponentImpl;
import entity.ArticleTagMappingEntity;
import entity.SavedArticle;

/** Shared steps of the saved-article screens' tests: the app's database off the main thread, and waiting. */
public final class SavedScreens {
    private SavedScreens() {
    }

    public static RssDatabase db() {
        return ((AppComponentImpl) ((App) RuntimeEnvironment.getApplication()).generatedComponent()).rssDatabase.get();
    }

    /** Runs a DAO call on a background thread (Room refuses the main one) and returns its result. */
    public static <T> T onDb(Callable<T> call) throws Exception {
        return Waits.io(call);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        try {
            Waits.until("the condition", condition::getAsBoolean);
        } catch (InterruptedException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A saved article with its readable text in a file, tagged with a new tag of the given name; returns the tag's id. */
    public static long saveTagged(String link, String title, String text, String tag) throws Exception {
        File readable = File.createTempFile("readable", ".html");
        Files.writeString(readable.toPath(), text);
        Date now = new Date();
        return onDb(() -> {
            RssDatabase db = db();
            db.feedItemDao().insert(new SavedArticle(link, title, "About it", null, "Ann", readable.getPath(),
                    readable.getPath(), link, false, false, now, now, null));
            long id = db.tagDao().insert(new TagEntity(tag, 0));
            db.articleTagMappingDao().replaceTags(link, Collections.singletonList(new ArticleTagMappingEntity(link, id)));
            return id;
        });
    }
}
