package data;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The migrations of the Room database from version 2 to the current version 10. Each one brings the tables to the
 * schema of its target version as the app defines it now: it creates the tables and indices that are missing and adds
 * the missing columns (with 0 or '' for the NOT NULL ones), so that a database of any earlier version keeps its rows.
 */
public final class DatabaseMigrations {

    /** The schema of version 10 (the statements of RssDatabase_Impl.createAllTables). */
    static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `feeds` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `domain` TEXT NOT NULL, `iconUrl` TEXT, `isNotifEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isEditedByUser` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastSyncTime` INTEGER NOT NULL, `feedType` TEXT NOT NULL, `blockedKeywords` TEXT NOT NULL, `allowedKeywords` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isDeleted` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_name` ON `categories` (`name`)",
            "CREATE TABLE IF NOT EXISTS `feedcategorymappings` (`feedId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `isDefault` INTEGER, PRIMARY KEY(`feedId`, `categoryId`), FOREIGN KEY(`feedId`) REFERENCES `feeds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`categoryId`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `articles` (`link` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `content` TEXT, `coverImage` TEXT, `image` TEXT, `feedId` INTEGER NOT NULL, `author` TEXT, `authorLink` TEXT, `categories` TEXT NOT NULL, `publishDate` INTEGER, `read` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `embed` TEXT, `commentsCount` TEXT, `commentsUrl` TEXT, `audioUrl` TEXT, `lastSyncTime` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `hasLink` INTEGER NOT NULL, `playedMediaPosition` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, PRIMARY KEY(`link`), FOREIGN KEY(`feedId`) REFERENCES `feeds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `savedarticlesresources` (`link` TEXT NOT NULL, `resourcePath` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `firstVisit` INTEGER, `lastVisit` INTEGER, `visitCount` INTEGER NOT NULL, `type` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_history_link_type` ON `history` (`link`, `type`)",
            "CREATE TABLE IF NOT EXISTS `savedarticletagmappings` (`link` TEXT NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`link`, `tagId`), FOREIGN KEY(`link`) REFERENCES `savedarticles`(`link`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `tags` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)",
            "CREATE TABLE IF NOT EXISTS `highlights` (`link` TEXT NOT NULL, `startIndex` INTEGER NOT NULL, `endIndex` INTEGER NOT NULL, `highlightedText` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`link`) REFERENCES `savedarticles`(`link`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `norrelor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `blockedTime` INTEGER NOT NULL, `keywordFilterType` INTEGER NOT NULL, `keywords` TEXT NOT NULL, `feedId` INTEGER NOT NULL, `feedName` TEXT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_norrelor_link` ON `norrelor` (`link`)",
            "CREATE TABLE IF NOT EXISTS `deletedarticles` (`link` TEXT NOT NULL, `presentInLastEvsaTo` INTEGER NOT NULL, PRIMARY KEY(`link`))",
            "CREATE TABLE IF NOT EXISTS `savedarticles` (`link` TEXT NOT NULL, `title` TEXT, `description` TEXT, `imageFilePath` TEXT, `byline` TEXT, `readableDataFilePath` TEXT, `htmlDataFilePath` TEXT NOT NULL, `baseUrl` TEXT, `isFavorite` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `audioFilePath` TEXT, `playedMediaPosition` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, PRIMARY KEY(`link`))"
    };

    private static final Pattern TABLE = Pattern.compile("^CREATE TABLE IF NOT EXISTS `(\\w+)` \\((.*)\\)$");
    private static final Pattern COLUMN = Pattern.compile("^`(\\w+)` (TEXT|INTEGER|REAL|BLOB)(.*)$");

    private DatabaseMigrations() {
    }

    /** Creates what is missing of the current schema. */
    static void upgrade(SupportSQLiteDatabase db) {
        for (String statement : SCHEMA) {
            Matcher table = TABLE.matcher(statement);
            if (table.matches() && exists(db, table.group(1))) {
                addMissingColumns(db, table.group(1), table.group(2));
            } else {
                db.execSQL(statement);
            }
        }
    }

    private static boolean exists(SupportSQLiteDatabase db, String table) {
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new Object[] {table})) {
            return cursor.moveToFirst();
        }
    }

    private static void addMissingColumns(SupportSQLiteDatabase db, String table, String definitions) {
        Set<String> present = new HashSet<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            int name = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                present.add(cursor.getString(name));
            }
        }
        for (String definition : definitions.split(", ")) {
            Matcher column = COLUMN.matcher(definition.trim());
            if (!column.matches() || present.contains(column.group(1)) || column.group(3).contains("PRIMARY KEY")) {
                continue;
            }
            String type = column.group(2);
            boolean notNull = column.group(3).contains("NOT NULL");
            db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + column.group(1) + "` " + type
                    + (notNull ? " NOT NULL DEFAULT " + ("TEXT".equals(type) ? "''" : "0") : ""));
        }
    }

    private static Migration to(int endVersion) {
        return new Migration(endVersion - 1, endVersion) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                upgrade(db);
            }
        };
    }

    public static final Migration FIRST = to(3);
    public static final Migration SECOND = to(4);
    public static final Migration THIRD = to(5);
    public static final Migration FOURTH = to(6);
    public static final Migration FIFTH = to(7);
    public static final Migration SIXTH = to(8);
    public static final Migration SEVENTH = to(9);
    public static final Migration EIGHTH = to(10);
}
