/*
 * Describes the SQLite schema of the app's twelve tables at version 10, checks an existing
 * database file against that schema when it is opened, and hands out one data-access object per
 * accessor. createOpenHelper wraps a RoomOpenHelper.Delegate. Its createAllTables and
 * onValidateSchema spell out the same tables twice, so a change to any table must be made in both
 * places and also in dropAllTables, the invalidation tracker's table list and clearAllTables.
 * onOpen stores the connection and switches on foreign keys before change tracking and callbacks
 * start. Each DAO accessor builds its object on first use and caches it in a volatile field.
 */
package com.dradedex.mrga.store;

import android.content.Context;

import app.blockfilter.ArticleDao;
import app.blockfilter.ArticleDaoImpl;
import app.blockfilter.ArticleTagMappingDao;
import app.blockfilter.SavedArticleTagDao;
import app.blockfilter.BlockedArticleBaseDao;
import app.blockfilter.BlockedArticleDao;
import app.blockfilter.CategoryDao;
import app.blockfilter.CategoryDao2;
import app.blockfilter.HighlightDaoImpl;
import app.blockfilter.CategoryDaoImpl;
import app.blockfilter.FeedCategoryMappingDao;
import app.blockfilter.FeedCategoryMappingDao2;
import app.blockfilter.FeedDao;
import app.blockfilter.FeedDaoImpl;
import app.blockfilter.FeedItemDao;
import app.blockfilter.SavedArticleDaoImpl;
import app.blockfilter.HistoryDao;
import app.blockfilter.HistoryDao2;
import app.blockfilter.KeyedListDao;
import app.blockfilter.DeletedArticleDao;
import app.blockfilter.TagDao;
import app.blockfilter.TagDao2;
import app.blockfilter.SavedArticleResourceDaoImpl;
import app.blockfilter.TagBaseDao;
import androidx.room.DatabaseConfiguration;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.util.TableInfo;

/**
 * Each DAO field below starts null and is written at most once, inside a synchronized block on
 * this instance. Reads outside the lock rely on volatile to see a fully built object.
 */
public final class RssDatabase_Impl extends RssDatabase {
  /**
   * Cache for feedCategoryMappingDao(), which fills it with a FeedCategoryMappingDao2.
   */
  public volatile FeedCategoryMappingDao _feedCategoryMappingDao;

  public volatile ArticleDao _articleDao;

  /**
   * Cache for tagDao(), which stores a TagDao2 here despite the field name; keep the two in step
   * when renaming.
   */
  public volatile TagDao _savedArticleResourceDao;

  public volatile ArticleTagMappingDao _articleTagMappingDao;

  /**
   * Cache for feedItemDao(), which fills it with a SavedArticleDaoImpl.
   */
  public volatile FeedItemDao _feedItemDao;

  public volatile CategoryDao _categoryDao;

  /**
   * Cache for blockedArticleBaseDao(), which fills it with a BlockedArticleDao.
   */
  public volatile BlockedArticleBaseDao _blockedArticleDao;

  public volatile CategoryDao2 _categoryDao2;

  /**
   * Cache for keyedListDao(), which fills it with a DeletedArticleDao.
   */
  public volatile KeyedListDao _keyedListDao;

  public volatile HistoryDao _historyDao;

  /**
   * Cache for tagBaseDao(), which fills it with a SavedArticleResourceDaoImpl.
   */
  public volatile TagBaseDao _tagBaseDao;

  /**
   * Cache for feedDao(), which fills it with a HighlightDaoImpl.
   */
  public volatile FeedDao _feedDao;

  // Tracks changes to all tables of this database
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No table here is an FTS table with a separate content table, and the schema defines no
    // views, so both maps are empty.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here can notify observers when they change. A new table added to
    // createAllTables must also be listed here, or queries watching it will never refresh.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "feeds","categories","feedcategorymappings","articles","savedarticlesresources","history","savedarticletagmappings","tags","highlights","norrelor","deletedarticles","savedarticles");
  }

  // Builds the open helper that creates, drops and validates the schema
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 10 passed to the delegate is the schema version. On every open, RoomOpenHelper compares
    // the two hash strings after the delegate with the identity_hash stored in room_master_table,
    // to detect a schema change made without a version bump.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Creates all tables and indices
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // feeds is the parent of feedcategorymappings and articles. Its AUTOINCREMENT id never
        // reuses a value freed by deleting a feed, so stale feedId values elsewhere cannot point
        // at a new feed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feeds` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `domain` TEXT NOT NULL, `iconUrl` TEXT, `isNotifEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isEditedByUser` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastSyncTime` INTEGER NOT NULL, `feedType` TEXT NOT NULL, `blockedKeywords` TEXT NOT NULL, `allowedKeywords` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isDeleted` INTEGER NOT NULL)");
        // Unique index: inserting a second category with an existing name fails, unless the DAO
        // uses a conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_name` ON `categories` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `feedcategorymappings` (`feedId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `isDefault` INTEGER, PRIMARY KEY(`feedId`, `categoryId`), FOREIGN KEY(`feedId`) REFERENCES `feeds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`categoryId`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Articles are keyed by link alone, so the same link arriving from two feeds occupies one
        // row whose feedId is whichever write came last. Deleting a feed deletes its articles
        // through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`link` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `content` TEXT, `coverImage` TEXT, `image` TEXT, `feedId` INTEGER NOT NULL, `author` TEXT, `authorLink` TEXT, `categories` TEXT NOT NULL, `publishDate` INTEGER, `read` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `embed` TEXT, `commentsCount` TEXT, `commentsUrl` TEXT, `audioUrl` TEXT, `lastSyncTime` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `hasLink` INTEGER NOT NULL, `playedMediaPosition` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, PRIMARY KEY(`link`), FOREIGN KEY(`feedId`) REFERENCES `feeds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Has no foreign key, so rows here are not removed automatically when a saved article or
        // feed is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `savedarticlesresources` (`link` TEXT NOT NULL, `resourcePath` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `firstVisit` INTEGER, `lastVisit` INTEGER, `visitCount` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        // A link can appear at most once per type value, e.g. ("x", 0) and ("x", 1) may coexist
        // but a second ("x", 0) violates the index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_link_type` ON `history` (`link`, `type`)");
        // References savedarticles, which is only created further down. SQLite checks foreign keys
        // when rows are written, not when tables are created, so this order works.
        db.execSQL("CREATE TABLE IF NOT EXISTS `savedarticletagmappings` (`link` TEXT NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`link`, `tagId`), FOREIGN KEY(`link`) REFERENCES `savedarticles`(`link`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Tag names are unique, so a tag name maps to exactly one id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
        // Highlights depend on savedarticles.link and are deleted with their saved article.
        // startIndex and endIndex carry no constraint relating them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `highlights` (`link` TEXT NOT NULL, `startIndex` INTEGER NOT NULL, `endIndex` INTEGER NOT NULL, `highlightedText` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`link`) REFERENCES `savedarticles`(`link`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Records feedId and feedName as plain copies with no foreign key, so rows survive
        // deletion of the feed they came from.
        db.execSQL("CREATE TABLE IF NOT EXISTS `norrelor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `blockedTime` INTEGER NOT NULL, `keywordFilterType` INTEGER NOT NULL, `keywords` TEXT NOT NULL, `feedId` INTEGER NOT NULL, `feedName` TEXT NOT NULL)");
        // At most one row per link; the same link cannot be recorded twice.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_norrelor_link` ON `norrelor` (`link`)");
        // Keyed by link only, so each link has one row with a single presentInLastEvsaTo flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `deletedarticles` (`link` TEXT NOT NULL, `presentInLastEvsaTo` INTEGER NOT NULL, PRIMARY KEY(`link`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `savedarticles` (`link` TEXT NOT NULL, `title` TEXT, `description` TEXT, `imageFilePath` TEXT, `byline` TEXT, `readableDataFilePath` TEXT, `htmlDataFilePath` TEXT NOT NULL, `baseUrl` TEXT, `isFavorite` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `audioFilePath` TEXT, `playedMediaPosition` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, PRIMARY KEY(`link`))");
        // Room's bookkeeping table holds one row, fixed at id 42, whose hash later opens compare
        // against.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that single row instead of adding another when the tables
        // are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccc2dadf0c18d528da33782e7e7de8c9')");
      }

      // Drops all tables
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Lists the same twelve tables as createAllTables. room_master_table is left in place, so
        // the hash row is simply replaced when the tables are recreated.
        db.execSQL("DROP TABLE IF EXISTS `feeds`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `feedcategorymappings`");
        db.execSQL("DROP TABLE IF EXISTS `articles`");
        db.execSQL("DROP TABLE IF EXISTS `savedarticlesresources`");
        db.execSQL("DROP TABLE IF EXISTS `history`");
        db.execSQL("DROP TABLE IF EXISTS `savedarticletagmappings`");
        db.execSQL("DROP TABLE IF EXISTS `tags`");
        db.execSQL("DROP TABLE IF EXISTS `highlights`");
        db.execSQL("DROP TABLE IF EXISTS `norrelor`");
        db.execSQL("DROP TABLE IF EXISTS `deletedarticles`");
        db.execSQL("DROP TABLE IF EXISTS `savedarticles`");
        List<? extends Callback> callbacks = RssDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RssDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs on a brand-new file after createAllTables. It does not call onCreate on any
      // registered callback.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends Callback> callbacks = RssDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RssDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Called once the database is open: enables foreign keys and notifies the callbacks
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored first, because the invalidation tracker set up two lines below
        // and every DAO query go through mDatabase.
        RssDatabase_Impl.this.mDatabase = db;
        // SQLite leaves foreign key enforcement off on each new connection. Without this line none
        // of the ON DELETE CASCADE rules above would fire. It must run on every open, not only at
        // creation.
        db.execSQL("PRAGMA foreign_keys = ON");
        RssDatabase_Impl.this.internalInitInvalidationTracker(db);
        List<? extends Callback> callbacks = RssDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Each registered callback's onOpen gets the same connection, in registration order,
            // after the database is fully prepared.
            RssDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs to happen before migrations run for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // After migrations run, removes any leftover FTS sync triggers. The schema here declares
        // no FTS table, so this only clears triggers left from older schemas.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected schema of every table with the one found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are: name, SQL type, NOT NULL flag, 1-based position in the primary key
        // (0 when not part of it), default value, and how the column was declared. The map
        // capacity equals the column count, 13.
        final HashMap<String, TableInfo.Column> _columnsFeeds = new HashMap<String, TableInfo.Column>(13);
        _columnsFeeds.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsFeeds.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsFeeds.put("isNotifEnabled", new TableInfo.Column("isNotifEnabled", "INTEGER", true, 0, null, 1));
        _columnsFeeds.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        _columnsFeeds.put("isEditedByUser", new TableInfo.Column("isEditedByUser", "INTEGER", true, 0, null, 1));
        // Position 1 with no other non-zero position makes id the sole primary key, matching the
        // AUTOINCREMENT column in createAllTables.
        _columnsFeeds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeeds.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        _columnsFeeds.put("feedType", new TableInfo.Column("feedType", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("blockedKeywords", new TableInfo.Column("blockedKeywords", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("allowedKeywords", new TableInfo.Column("allowedKeywords", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeeds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeeds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeeds = new TableInfo("feeds", _columnsFeeds, _foreignKeysFeeds, _indicesFeeds);
        final TableInfo _existingFeeds = TableInfo.read(db, "feeds");
        // equals compares the columns, foreign keys and indices. The first table that differs ends
        // validation, so later tables are not checked until it is fixed.
        if (!_infoFeeds.equals(_existingFeeds)) {
          // The message names the table and its entity class and prints both schemas, so a failed
          // open shows exactly which column, key or index differs.
          return new RoomOpenHelper.ValidationResult(false, "feeds(com.dradedex.mrga.store.entities.FeedEntity).\n"
                  + " Expected:\n" + _infoFeeds + "\n"
                  + " Found:\n" + _existingFeeds);
        }
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategories.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(1);
        // The index name, uniqueness and column list must all match the CREATE UNIQUE INDEX
        // statement. Renaming the index in only one place fails validation.
        _indicesCategories.add(new TableInfo.Index("index_categories_name", true, Arrays.asList("name")));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.dradedex.mrga.store.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedcategorymappings = new HashMap<String, TableInfo.Column>(4);
        // Positions 1 and 2 on feedId and categoryId mirror the order in PRIMARY KEY(feedId,
        // categoryId); swapping them would be a mismatch.
        _columnsFeedcategorymappings.put("feedId", new TableInfo.Column("feedId", "INTEGER", true, 1, null, 1));
        _columnsFeedcategorymappings.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 2, null, 1));
        _columnsFeedcategorymappings.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0, null, 1));
        _columnsFeedcategorymappings.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedcategorymappings = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. Each must match the clause in the CREATE TABLE
        // statement.
        _foreignKeysFeedcategorymappings.add(new TableInfo.ForeignKey("feeds", "CASCADE", "NO ACTION", Arrays.asList("feedId"), Arrays.asList("id")));
        _foreignKeysFeedcategorymappings.add(new TableInfo.ForeignKey("categories", "CASCADE", "NO ACTION", Arrays.asList("categoryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeedcategorymappings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedcategorymappings = new TableInfo("feedcategorymappings", _columnsFeedcategorymappings, _foreignKeysFeedcategorymappings, _indicesFeedcategorymappings);
        final TableInfo _existingFeedcategorymappings = TableInfo.read(db, "feedcategorymappings");
        if (!_infoFeedcategorymappings.equals(_existingFeedcategorymappings)) {
          return new RoomOpenHelper.ValidationResult(false, "feedcategorymappings(com.dradedex.mrga.store.entities.FeedCategoryMappingEntity).\n"
                  + " Expected:\n" + _infoFeedcategorymappings + "\n"
                  + " Found:\n" + _existingFeedcategorymappings);
        }
        // 23 columns; link at primary-key position 1 is the only key column, and feedId is the one
        // foreign key.
        final HashMap<String, TableInfo.Column> _columnsArticles = new HashMap<String, TableInfo.Column>(23);
        _columnsArticles.put("link", new TableInfo.Column("link", "TEXT", true, 1, null, 1));
        _columnsArticles.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsArticles.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsArticles.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsArticles.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
        _columnsArticles.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsArticles.put("feedId", new TableInfo.Column("feedId", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsArticles.put("authorLink", new TableInfo.Column("authorLink", "TEXT", false, 0, null, 1));
        _columnsArticles.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
        _columnsArticles.put("publishDate", new TableInfo.Column("publishDate", "INTEGER", false, 0, null, 1));
        _columnsArticles.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("embed", new TableInfo.Column("embed", "TEXT", false, 0, null, 1));
        _columnsArticles.put("commentsCount", new TableInfo.Column("commentsCount", "TEXT", false, 0, null, 1));
        _columnsArticles.put("commentsUrl", new TableInfo.Column("commentsUrl", "TEXT", false, 0, null, 1));
        _columnsArticles.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, 1));
        _columnsArticles.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("hasLink", new TableInfo.Column("hasLink", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("playedMediaPosition", new TableInfo.Column("playedMediaPosition", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticles = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticles.add(new TableInfo.ForeignKey("feeds", "CASCADE", "NO ACTION", Arrays.asList("feedId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticles = new TableInfo("articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
        final TableInfo _existingArticles = TableInfo.read(db, "articles");
        if (!_infoArticles.equals(_existingArticles)) {
          return new RoomOpenHelper.ValidationResult(false, "articles(com.dradedex.mrga.store.entities.ArticleEntity).\n"
                  + " Expected:\n" + _infoArticles + "\n"
                  + " Found:\n" + _existingArticles);
        }
        // The empty foreign key and index sets must also match: adding a foreign key to this table
        // in createAllTables alone would fail validation.
        final HashMap<String, TableInfo.Column> _columnsSavedarticlesresources = new HashMap<String, TableInfo.Column>(3);
        _columnsSavedarticlesresources.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsSavedarticlesresources.put("resourcePath", new TableInfo.Column("resourcePath", "TEXT", true, 0, null, 1));
        _columnsSavedarticlesresources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedarticlesresources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedarticlesresources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedarticlesresources = new TableInfo("savedarticlesresources", _columnsSavedarticlesresources, _foreignKeysSavedarticlesresources, _indicesSavedarticlesresources);
        final TableInfo _existingSavedarticlesresources = TableInfo.read(db, "savedarticlesresources");
        if (!_infoSavedarticlesresources.equals(_existingSavedarticlesresources)) {
          return new RoomOpenHelper.ValidationResult(false, "savedarticlesresources(com.dradedex.mrga.store.entities.SavedArticlesResourcesMappingEntity).\n"
                  + " Expected:\n" + _infoSavedarticlesresources + "\n"
                  + " Found:\n" + _existingSavedarticlesresources);
        }
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHistory.put("firstVisit", new TableInfo.Column("firstVisit", "INTEGER", false, 0, null, 1));
        _columnsHistory.put("lastVisit", new TableInfo.Column("lastVisit", "INTEGER", false, 0, null, 1));
        _columnsHistory.put("visitCount", new TableInfo.Column("visitCount", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(1);
        // The column order link, type is part of the comparison, so an index on (type, link) would
        // not match.
        _indicesHistory.add(new TableInfo.Index("index_history_link_type", true, Arrays.asList("link","type")));
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.dradedex.mrga.store.entities.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Two key columns at positions 1 and 2, each with its own cascading foreign key, to
        // savedarticles and to tags.
        final HashMap<String, TableInfo.Column> _columnsSavedarticletagmappings = new HashMap<String, TableInfo.Column>(2);
        _columnsSavedarticletagmappings.put("link", new TableInfo.Column("link", "TEXT", true, 1, null, 1));
        _columnsSavedarticletagmappings.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedarticletagmappings = new HashSet<TableInfo.ForeignKey>(2);
        // Ties the tag mapping to savedarticles.link, not to articles.link, so tags apply only to
        // saved articles.
        _foreignKeysSavedarticletagmappings.add(new TableInfo.ForeignKey("savedarticles", "CASCADE", "NO ACTION", Arrays.asList("link"), Arrays.asList("link")));
        _foreignKeysSavedarticletagmappings.add(new TableInfo.ForeignKey("tags", "CASCADE", "NO ACTION", Arrays.asList("tagId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSavedarticletagmappings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedarticletagmappings = new TableInfo("savedarticletagmappings", _columnsSavedarticletagmappings, _foreignKeysSavedarticletagmappings, _indicesSavedarticletagmappings);
        final TableInfo _existingSavedarticletagmappings = TableInfo.read(db, "savedarticletagmappings");
        if (!_infoSavedarticletagmappings.equals(_existingSavedarticletagmappings)) {
          return new RoomOpenHelper.ValidationResult(false, "savedarticletagmappings(com.dradedex.mrga.store.entities.ArticleTagMappingEntity).\n"
                  + " Expected:\n" + _infoSavedarticletagmappings + "\n"
                  + " Found:\n" + _existingSavedarticletagmappings);
        }
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(2);
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(1);
        _indicesTags.add(new TableInfo.Index("index_tags_name", true, Arrays.asList("name")));
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(com.dradedex.mrga.store.entities.TagEntity).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // Five columns, with id as the primary key and link as a cascading foreign key to
        // savedarticles.
        final HashMap<String, TableInfo.Column> _columnsHighlights = new HashMap<String, TableInfo.Column>(5);
        _columnsHighlights.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsHighlights.put("startIndex", new TableInfo.Column("startIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlights.put("endIndex", new TableInfo.Column("endIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlights.put("highlightedText", new TableInfo.Column("highlightedText", "TEXT", true, 0, null, 1));
        _columnsHighlights.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighlights = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHighlights.add(new TableInfo.ForeignKey("savedarticles", "CASCADE", "NO ACTION", Arrays.asList("link"), Arrays.asList("link")));
        final HashSet<TableInfo.Index> _indicesHighlights = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHighlights = new TableInfo("highlights", _columnsHighlights, _foreignKeysHighlights, _indicesHighlights);
        final TableInfo _existingHighlights = TableInfo.read(db, "highlights");
        if (!_infoHighlights.equals(_existingHighlights)) {
          return new RoomOpenHelper.ValidationResult(false, "highlights(com.dradedex.mrga.store.entities.HighlightsEntity).\n"
                  + " Expected:\n" + _infoHighlights + "\n"
                  + " Found:\n" + _existingHighlights);
        }
        // Eight columns, all NOT NULL, with one unique index on link and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsNorrelor = new HashMap<String, TableInfo.Column>(8);
        _columnsNorrelor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNorrelor.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsNorrelor.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNorrelor.put("blockedTime", new TableInfo.Column("blockedTime", "INTEGER", true, 0, null, 1));
        _columnsNorrelor.put("keywordFilterType", new TableInfo.Column("keywordFilterType", "INTEGER", true, 0, null, 1));
        _columnsNorrelor.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, 1));
        _columnsNorrelor.put("feedId", new TableInfo.Column("feedId", "INTEGER", true, 0, null, 1));
        _columnsNorrelor.put("feedName", new TableInfo.Column("feedName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNorrelor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNorrelor = new HashSet<TableInfo.Index>(1);
        _indicesNorrelor.add(new TableInfo.Index("index_norrelor_link", true, Arrays.asList("link")));
        final TableInfo _infoNorrelor = new TableInfo("norrelor", _columnsNorrelor, _foreignKeysNorrelor, _indicesNorrelor);
        final TableInfo _existingNorrelor = TableInfo.read(db, "norrelor");
        if (!_infoNorrelor.equals(_existingNorrelor)) {
          return new RoomOpenHelper.ValidationResult(false, "norrelor(com.dradedex.mrga.store.entities.NorreLorEntity).\n"
                  + " Expected:\n" + _infoNorrelor + "\n"
                  + " Found:\n" + _existingNorrelor);
        }
        // The column presentInLastEvsaTo is compared by name exactly as written, so its spelling
        // must match the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsDeletedarticles = new HashMap<String, TableInfo.Column>(2);
        _columnsDeletedarticles.put("link", new TableInfo.Column("link", "TEXT", true, 1, null, 1));
        _columnsDeletedarticles.put("presentInLastEvsaTo", new TableInfo.Column("presentInLastEvsaTo", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeletedarticles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeletedarticles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeletedarticles = new TableInfo("deletedarticles", _columnsDeletedarticles, _foreignKeysDeletedarticles, _indicesDeletedarticles);
        final TableInfo _existingDeletedarticles = TableInfo.read(db, "deletedarticles");
        if (!_infoDeletedarticles.equals(_existingDeletedarticles)) {
          return new RoomOpenHelper.ValidationResult(false, "deletedarticles(com.dradedex.mrga.store.entities.DeletedArticlesEntity).\n"
                  + " Expected:\n" + _infoDeletedarticles + "\n"
                  + " Found:\n" + _existingDeletedarticles);
        }
        // Of the 15 columns, htmlDataFilePath is the only file-path column that must be non-null;
        // the other paths are optional.
        final HashMap<String, TableInfo.Column> _columnsSavedarticles = new HashMap<String, TableInfo.Column>(15);
        _columnsSavedarticles.put("link", new TableInfo.Column("link", "TEXT", true, 1, null, 1));
        _columnsSavedarticles.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("imageFilePath", new TableInfo.Column("imageFilePath", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("byline", new TableInfo.Column("byline", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("readableDataFilePath", new TableInfo.Column("readableDataFilePath", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("htmlDataFilePath", new TableInfo.Column("htmlDataFilePath", "TEXT", true, 0, null, 1));
        _columnsSavedarticles.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("audioFilePath", new TableInfo.Column("audioFilePath", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("playedMediaPosition", new TableInfo.Column("playedMediaPosition", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedarticles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedarticles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedarticles = new TableInfo("savedarticles", _columnsSavedarticles, _foreignKeysSavedarticles, _indicesSavedarticles);
        final TableInfo _existingSavedarticles = TableInfo.read(db, "savedarticles");
        if (!_infoSavedarticles.equals(_existingSavedarticles)) {
          return new RoomOpenHelper.ValidationResult(false, "savedarticles(com.dradedex.mrga.store.entities.SavedArticleEntity).\n"
                  + " Expected:\n" + _infoSavedarticles + "\n"
                  + " Found:\n" + _existingSavedarticles);
        }
        // Reached only when all twelve tables match, letting the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ccc2dadf0c18d528da33782e7e7de8c9", "1a5620b3dc00b04b38be6ddc013b24e4");
    // The context is required to locate the database file. A null name is passed through as is,
    // and the SQLite helper treats a null name as an in-memory database.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags keep the file out of the no-backup directory and stop the helper from
    // deleting data to recover from a failed open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    // The factory chosen in the database configuration builds the real helper, which calls back
    // into the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes the rows of every table
  @Override
  public void clearAllTables() {
    // Deleting every row can take a while, so calling this on the main thread throws unless
    // main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so a failure part-way leaves every table as it was.
      super.beginTransaction();
      // Foreign key checks are put off until commit, so a parent row may be deleted before its
      // children without an error mid-transaction. Because every table ends up empty, no violation
      // remains at commit.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Child tables are still listed before their parents, e.g. feedcategorymappings and articles
      // before feeds, and savedarticletagmappings and highlights before savedarticles.
      for (String _table : new String[] {"feedcategorymappings", "articles", "feeds", "categories", "savedarticlesresources", "history", "savedarticletagmappings", "highlights", "tags", "norrelor", "deletedarticles", "savedarticles"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so an exception from any DELETE rolls back instead of
      // leaving the transaction open.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file so the following VACUUM
      // can reclaim the freed pages. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller still holds an outer transaction,
      // the rows are gone but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // DAO classes mapped to the type converters they require (none here)
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the type converters it needs. All the lists are empty, so
    // Room's startup check finds no missing converter to report.
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    _result.put(FeedCategoryMappingDao.class, Collections.emptyList());
    _result.put(ArticleDao.class, Collections.emptyList());
    _result.put(TagDao.class, Collections.emptyList());
    _result.put(ArticleTagMappingDao.class, Collections.emptyList());
    _result.put(FeedItemDao.class, Collections.emptyList());
    _result.put(CategoryDao.class, Collections.emptyList());
    _result.put(BlockedArticleBaseDao.class, Collections.emptyList());
    _result.put(CategoryDao2.class, Collections.emptyList());
    _result.put(KeyedListDao.class, Collections.emptyList());
    _result.put(HistoryDao.class, Collections.emptyList());
    _result.put(TagBaseDao.class, Collections.emptyList());
    _result.put(FeedDao.class, Collections.emptyList());
    return _result;
  }

  /**
   * Returns the single TagDao2 for this database. See _savedArticleResourceDao for the cache.
   */
  @Override
  public TagDao tagDao() {
    // Fast path without locking: once the volatile field is set, every later call returns it
    // directly.
    if (_savedArticleResourceDao != null) {
      return _savedArticleResourceDao;
    } else {
      // Two threads can both see null above. The lock plus the second check below lets only the
      // first one build the object, and the other returns that same instance.
      synchronized(this) {
        if(_savedArticleResourceDao == null) {
          _savedArticleResourceDao = new TagDao2(this);
        }
        return _savedArticleResourceDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building a DeletedArticleDao as the single KeyedListDao.
   */
  @Override
  public KeyedListDao keyedListDao() {
    if (_keyedListDao != null) {
      return _keyedListDao;
    } else {
      synchronized(this) {
        if(_keyedListDao == null) {
          _keyedListDao = new DeletedArticleDao(this);
        }
        return _keyedListDao;
      }
    }
  }

  /**
   * Same pattern, building a SavedArticleResourceDaoImpl as the single TagBaseDao.
   */
  @Override
  public TagBaseDao tagBaseDao() {
    if (_tagBaseDao != null) {
      return _tagBaseDao;
    } else {
      synchronized(this) {
        if(_tagBaseDao == null) {
          _tagBaseDao = new SavedArticleResourceDaoImpl(this);
        }
        return _tagBaseDao;
      }
    }
  }

  /**
   * Same pattern, building an ArticleDaoImpl as the single ArticleDao.
   */
  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDaoImpl(this);
        }
        return _articleDao;
      }
    }
  }

  /**
   * Same pattern, building a HighlightDaoImpl as the single FeedDao.
   */
  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new HighlightDaoImpl(this);
        }
        return _feedDao;
      }
    }
  }

  /**
   * Same pattern, building a SavedArticleTagDao as the single ArticleTagMappingDao.
   */
  @Override
  public ArticleTagMappingDao articleTagMappingDao() {
    if (_articleTagMappingDao != null) {
      return _articleTagMappingDao;
    } else {
      synchronized(this) {
        if(_articleTagMappingDao == null) {
          _articleTagMappingDao = new SavedArticleTagDao(this);
        }
        return _articleTagMappingDao;
      }
    }
  }

  /**
   * Same pattern, building a FeedCategoryMappingDao2 as the single FeedCategoryMappingDao.
   */
  @Override
  public FeedCategoryMappingDao feedCategoryMappingDao() {
    if (_feedCategoryMappingDao != null) {
      return _feedCategoryMappingDao;
    } else {
      synchronized(this) {
        if(_feedCategoryMappingDao == null) {
          _feedCategoryMappingDao = new FeedCategoryMappingDao2(this);
        }
        return _feedCategoryMappingDao;
      }
    }
  }

  /**
   * Same pattern, building a HistoryDao2 as the single HistoryDao.
   */
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao2(this);
        }
        return _historyDao;
      }
    }
  }

  /**
   * Same pattern, building a BlockedArticleDao as the single BlockedArticleBaseDao.
   */
  @Override
  public BlockedArticleBaseDao blockedArticleBaseDao() {
    if (_blockedArticleDao != null) {
      return _blockedArticleDao;
    } else {
      synchronized(this) {
        if(_blockedArticleDao == null) {
          _blockedArticleDao = new BlockedArticleDao(this);
        }
        return _blockedArticleDao;
      }
    }
  }

  /**
   * Same pattern, building a SavedArticleDaoImpl as the single FeedItemDao.
   */
  @Override
  public FeedItemDao feedItemDao() {
    if (_feedItemDao != null) {
      return _feedItemDao;
    } else {
      synchronized(this) {
        if(_feedItemDao == null) {
          _feedItemDao = new SavedArticleDaoImpl(this);
        }
        return _feedItemDao;
      }
    }
  }

  /**
   * Same pattern, building a CategoryDaoImpl as the single CategoryDao.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Same pattern, building a FeedDaoImpl as the single CategoryDao2. All these accessors lock on
   * this same instance, so first-time creation of different DAOs is serialized.
   */
  @Override
  public CategoryDao2 categoryDao2() {
    if (_categoryDao2 != null) {
      return _categoryDao2;
    } else {
      synchronized(this) {
        if(_categoryDao2 == null) {
          _categoryDao2 = new FeedDaoImpl(this);
        }
        return _categoryDao2;
      }
    }
  }
}
