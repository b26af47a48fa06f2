package com.dradedex.mrga.store;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.dradedex.mrga.store.entities.SourceType;

import entity.ArticleEntity;
import entity.FeedEntity;

import java.util.Collections;
import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** An in-memory database and the rows the storage tests start from. */
final class StoreFixtures {
    private StoreFixtures() {
    }

    static RssDatabase database() {
        return Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    static FeedEntity feed(String url, String name) {
        return new FeedEntity(url, name, null, "example.org", null, false, false, false, 0L, 0L, SourceType.Blog,
                Collections.emptyList(), Collections.emptyList());
    }

    static ArticleEntity article(String link, long feedId, long publishedAt, boolean read, boolean favorite) {
        return new ArticleEntity(link, "Title " + link, "description", "content", null, null, feedId, "author", null,
                Collections.singletonList("news"), new Date(publishedAt), read, favorite, false, null, null, null, null,
                1000L, 0, true, 0, 0);
    }

    /** Runs a DAO's suspend function to its end. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function2<Object, kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(scope, continuation));
    }
}
