package com.dradedex.mrga.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import data.DatabaseMigrations;

import entity.FeedEntity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseMigrationsTest {

    @Test
    public void anOlderDatabaseIsBroughtToTheCurrentSchemaAndKeepsItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("RssDb-old");
        file.getParentFile().mkdirs();
        // A version-8 database: feeds without keyword filters, no blocked-articles log
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `feeds` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, "
                + "`domain` TEXT NOT NULL, `iconUrl` TEXT, `isNotifEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, "
                + "`isEditedByUser` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`lastSyncTime` INTEGER NOT NULL, `feedType` TEXT NOT NULL)");
        old.execSQL("INSERT INTO feeds (url, name, domain, isNotifEnabled, isDefault, isEditedByUser, lastSyncTime, feedType) "
                + "VALUES ('https://a.example/rss', 'A', 'a.example', 0, 0, 0, 0, 'Podcast')");
        old.setVersion(8);
        old.close();

        RssDatabase db = Room.databaseBuilder(app, RssDatabase.class, "RssDb-old")
                .addMigrations(DatabaseMigrations.FIRST, DatabaseMigrations.SECOND, DatabaseMigrations.THIRD,
                        DatabaseMigrations.FOURTH, DatabaseMigrations.FIFTH, DatabaseMigrations.SIXTH,
                        DatabaseMigrations.SEVENTH, DatabaseMigrations.EIGHTH)
                .allowMainThreadQueries()
                .build();
        List<FeedEntity> feeds = db.categoryDao2().getAll();
        assertEquals(1, feeds.size());
        assertEquals("A", feeds.get(0).name);
        assertTrue(feeds.get(0).allowedKeywords.isEmpty());
        assertTrue(db.keyedListDao().getKeys().isEmpty());
        db.close();
    }
}
