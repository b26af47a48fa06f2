package com.dradedex.mrga.store;

import android.content.Context;

import app.blockfilter.ArticleDao;
import app.blockfilter.ArticleDaoImpl;
import app.blockfilter.ArticleTagMappingDao;
import dao.ArticleTagMappingDaoImpl;
import app.blockfilter.BlockedArticleBaseDao;
import app.blockfilter.BlockedArticleDao;
import app.blockfilter.CategoryDao;
import app.blockfilter.CategoryDao2;
import dao.CategoryDao2Impl;
import app.blockfilter.CategoryDaoImpl;
import app.blockfilter.FeedCategoryMappingDao;
import dao.FeedCategoryMappingDaoImpl;
import app.blockfilter.FeedDao;
import app.blockfilter.FeedDaoImpl;
import app.blockfilter.FeedItemDao;
import dao.FeedItemDaoImpl;
import app.blockfilter.HistoryDao;
import dao.HistoryDaoImpl;
import app.blockfilter.KeyedListDao;
import dao.KeyedListDaoImpl;
import dao.SavedArticleResourceDao;
import app.blockfilter.SavedArticleResourceDaoImpl;
import app.blockfilter.TagBaseDao;
import dao.TagBaseDaoImpl;

import app.dispatch.d0_2;
import app.dispatch.f0_2;
import app.dispatch.p_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import l1.e_2;

public final class RssDatabase_Impl extends RssDatabase {
  public volatile FeedCategoryMappingDao _feedCategoryMappingDao;

  public volatile ArticleDao _articleDao;

  public volatile SavedArticleResourceDao _savedArticleResourceDao;

  public volatile ArticleTagMappingDao _articleTagMappingDao;

  public volatile FeedItemDao _feedItemDao;

  public volatile CategoryDao _categoryDao;

  public volatile BlockedArticleBaseDao _blockedArticleDao;

  public volatile CategoryDao2 _categoryDao2;

  public volatile KeyedListDao _keyedListDao;

  public volatile HistoryDao _historyDao;

  public volatile TagBaseDao _tagBaseDao;

  public volatile FeedDao _feedDao;

  // Tracks changes to all tables of this database
  @Override
  public i1.y_2 d() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i1.y_2(this, shadowTablesMap, _viewTables, "feeds","categories","feedcategorymappings","articles","savedarticlesresources","history","savedarticletagmappings","tags","highlights","norrelor","deletedarticles","savedarticles");
  }

  // Builds the open helper that creates, drops and validates the schema
  @Override
  public m1.d_2 e(p_2 configuration) {
    final f0_2 _openHelper = new f0_2(configuration, new f0_2.a_2(10) {
      // Creates all tables and indices
      @Override
      public void a(m1.b_2 db) {
        db.r("CREATE TABLE IF NOT EXISTS `feeds` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `domain` TEXT NOT NULL, `iconUrl` TEXT, `isNotifEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isEditedByUser` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastSyncTime` INTEGER NOT NULL, `feedType` TEXT NOT NULL, `blockedKeywords` TEXT NOT NULL, `allowedKeywords` TEXT NOT NULL)");
        db.r("CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isDeleted` INTEGER NOT NULL)");
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_name` ON `categories` (`name`)");
        db.r("CREATE TABLE IF NOT EXISTS `feedcategorymappings` (`feedId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `isDefault` INTEGER, PRIMARY KEY(`feedId`, `categoryId`), FOREIGN KEY(`feedId`) REFERENCES `feeds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`categoryId`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.r("CREATE TABLE IF NOT EXISTS `articles` (`link` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `content` TEXT, `coverImage` TEXT, `image` TEXT, `feedId` INTEGER NOT NULL, `author` TEXT, `authorLink` TEXT, `categories` TEXT NOT NULL, `publishDate` INTEGER, `read` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `embed` TEXT, `commentsCount` TEXT, `commentsUrl` TEXT, `audioUrl` TEXT, `lastSyncTime` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `hasLink` INTEGER NOT NULL, `playedMediaPosition` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, PRIMARY KEY(`link`), FOREIGN KEY(`feedId`) REFERENCES `feeds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.r("CREATE TABLE IF NOT EXISTS `savedarticlesresources` (`link` TEXT NOT NULL, `resourcePath` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.r("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `firstVisit` INTEGER, `lastVisit` INTEGER, `visitCount` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_link_type` ON `history` (`link`, `type`)");
        db.r("CREATE TABLE IF NOT EXISTS `savedarticletagmappings` (`link` TEXT NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`link`, `tagId`), FOREIGN KEY(`link`) REFERENCES `savedarticles`(`link`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.r("CREATE TABLE IF NOT EXISTS `tags` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
        db.r("CREATE TABLE IF NOT EXISTS `highlights` (`link` TEXT NOT NULL, `startIndex` INTEGER NOT NULL, `endIndex` INTEGER NOT NULL, `highlightedText` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`link`) REFERENCES `savedarticles`(`link`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.r("CREATE TABLE IF NOT EXISTS `norrelor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `blockedTime` INTEGER NOT NULL, `keywordFilterType` INTEGER NOT NULL, `keywords` TEXT NOT NULL, `feedId` INTEGER NOT NULL, `feedName` TEXT NOT NULL)");
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_norrelor_link` ON `norrelor` (`link`)");
        db.r("CREATE TABLE IF NOT EXISTS `deletedarticles` (`link` TEXT NOT NULL, `presentInLastEvsaTo` INTEGER NOT NULL, PRIMARY KEY(`link`))");
        db.r("CREATE TABLE IF NOT EXISTS `savedarticles` (`link` TEXT NOT NULL, `title` TEXT, `description` TEXT, `imageFilePath` TEXT, `byline` TEXT, `readableDataFilePath` TEXT, `htmlDataFilePath` TEXT NOT NULL, `baseUrl` TEXT, `isFavorite` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `audioFilePath` TEXT, `playedMediaPosition` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, PRIMARY KEY(`link`))");
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccc2dadf0c18d528da33782e7e7de8c9')");
      }

      // Drops all tables
      @Override
      public void b(m1.b_2 db) {
        db.r("DROP TABLE IF EXISTS `feeds`");
        db.r("DROP TABLE IF EXISTS `categories`");
        db.r("DROP TABLE IF EXISTS `feedcategorymappings`");
        db.r("DROP TABLE IF EXISTS `articles`");
        db.r("DROP TABLE IF EXISTS `savedarticlesresources`");
        db.r("DROP TABLE IF EXISTS `history`");
        db.r("DROP TABLE IF EXISTS `savedarticletagmappings`");
        db.r("DROP TABLE IF EXISTS `tags`");
        db.r("DROP TABLE IF EXISTS `highlights`");
        db.r("DROP TABLE IF EXISTS `norrelor`");
        db.r("DROP TABLE IF EXISTS `deletedarticles`");
        db.r("DROP TABLE IF EXISTS `savedarticles`");
        List<d0_2.b_2> callbacks = RssDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RssDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(m1.b_2 db) {
        List<d0_2.b_2> callbacks = RssDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RssDatabase_Impl.this.h.get(_i));
          }
        }
      }

      // Called once the database is open: enables foreign keys and notifies the callbacks
      @Override
      public void d(m1.b_2 db) {
        RssDatabase_Impl.this.a = db;
        db.r("PRAGMA foreign_keys = ON");
        RssDatabase_Impl.this.j(db);
        List<d0_2.b_2> callbacks = RssDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            RssDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void e(m1.b_2 db) {
      }

      @Override
      public void f(m1.b_2 db) {
        l1.c_2.a(db);
      }

      // Compares the expected schema of every table with the one found in the database
      @Override
      public f0_2.b_2 g(m1.b_2 db) {
        final HashMap<String, e_2.a_2> _columnsFeeds = new HashMap<String, e_2.a_2>(13);
        _columnsFeeds.put("url", new e_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsFeeds.put("domain", new e_2.a_2("domain", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("iconUrl", new e_2.a_2("iconUrl", "TEXT", false, 0, null, 1));
        _columnsFeeds.put("isNotifEnabled", new e_2.a_2("isNotifEnabled", "INTEGER", true, 0, null, 1));
        _columnsFeeds.put("isDefault", new e_2.a_2("isDefault", "INTEGER", true, 0, null, 1));
        _columnsFeeds.put("isEditedByUser", new e_2.a_2("isEditedByUser", "INTEGER", true, 0, null, 1));
        _columnsFeeds.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFeeds.put("lastSyncTime", new e_2.a_2("lastSyncTime", "INTEGER", true, 0, null, 1));
        _columnsFeeds.put("feedType", new e_2.a_2("feedType", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("blockedKeywords", new e_2.a_2("blockedKeywords", "TEXT", true, 0, null, 1));
        _columnsFeeds.put("allowedKeywords", new e_2.a_2("allowedKeywords", "TEXT", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysFeeds = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesFeeds = new HashSet<e_2.d_2>(0);
        final e_2 _infoFeeds = new e_2("feeds", _columnsFeeds, _foreignKeysFeeds, _indicesFeeds);
        final e_2 _existingFeeds = e_2.a(db, "feeds");
        if (!_infoFeeds.equals(_existingFeeds)) {
          return new f0_2.b_2(false, "feeds(com.dradedex.mrga.store.entities.FeedEntity).\n"
                  + " Expected:\n" + _infoFeeds + "\n"
                  + " Found:\n" + _existingFeeds);
        }
        final HashMap<String, e_2.a_2> _columnsCategories = new HashMap<String, e_2.a_2>(4);
        _columnsCategories.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCategories.put("sortOrder", new e_2.a_2("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("isDeleted", new e_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysCategories = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesCategories = new HashSet<e_2.d_2>(1);
        _indicesCategories.add(new e_2.d_2("index_categories_name", true, Arrays.asList("name")));
        final e_2 _infoCategories = new e_2("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final e_2 _existingCategories = e_2.a(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new f0_2.b_2(false, "categories(com.dradedex.mrga.store.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, e_2.a_2> _columnsFeedcategorymappings = new HashMap<String, e_2.a_2>(4);
        _columnsFeedcategorymappings.put("feedId", new e_2.a_2("feedId", "INTEGER", true, 1, null, 1));
        _columnsFeedcategorymappings.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 2, null, 1));
        _columnsFeedcategorymappings.put("subscribed", new e_2.a_2("subscribed", "INTEGER", true, 0, null, 1));
        _columnsFeedcategorymappings.put("isDefault", new e_2.a_2("isDefault", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysFeedcategorymappings = new HashSet<e_2.b_2>(2);
        _foreignKeysFeedcategorymappings.add(new e_2.b_2("feeds", "CASCADE", "NO ACTION", Arrays.asList("feedId"), Arrays.asList("id")));
        _foreignKeysFeedcategorymappings.add(new e_2.b_2("categories", "CASCADE", "NO ACTION", Arrays.asList("categoryId"), Arrays.asList("id")));
        final HashSet<e_2.d_2> _indicesFeedcategorymappings = new HashSet<e_2.d_2>(0);
        final e_2 _infoFeedcategorymappings = new e_2("feedcategorymappings", _columnsFeedcategorymappings, _foreignKeysFeedcategorymappings, _indicesFeedcategorymappings);
        final e_2 _existingFeedcategorymappings = e_2.a(db, "feedcategorymappings");
        if (!_infoFeedcategorymappings.equals(_existingFeedcategorymappings)) {
          return new f0_2.b_2(false, "feedcategorymappings(com.dradedex.mrga.store.entities.FeedCategoryMappingEntity).\n"
                  + " Expected:\n" + _infoFeedcategorymappings + "\n"
                  + " Found:\n" + _existingFeedcategorymappings);
        }
        final HashMap<String, e_2.a_2> _columnsArticles = new HashMap<String, e_2.a_2>(23);
        _columnsArticles.put("link", new e_2.a_2("link", "TEXT", true, 1, null, 1));
        _columnsArticles.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsArticles.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsArticles.put("content", new e_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsArticles.put("coverImage", new e_2.a_2("coverImage", "TEXT", false, 0, null, 1));
        _columnsArticles.put("image", new e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsArticles.put("feedId", new e_2.a_2("feedId", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("author", new e_2.a_2("author", "TEXT", false, 0, null, 1));
        _columnsArticles.put("authorLink", new e_2.a_2("authorLink", "TEXT", false, 0, null, 1));
        _columnsArticles.put("categories", new e_2.a_2("categories", "TEXT", true, 0, null, 1));
        _columnsArticles.put("publishDate", new e_2.a_2("publishDate", "INTEGER", false, 0, null, 1));
        _columnsArticles.put("read", new e_2.a_2("read", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("favorite", new e_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("isSaved", new e_2.a_2("isSaved", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("embed", new e_2.a_2("embed", "TEXT", false, 0, null, 1));
        _columnsArticles.put("commentsCount", new e_2.a_2("commentsCount", "TEXT", false, 0, null, 1));
        _columnsArticles.put("commentsUrl", new e_2.a_2("commentsUrl", "TEXT", false, 0, null, 1));
        _columnsArticles.put("audioUrl", new e_2.a_2("audioUrl", "TEXT", false, 0, null, 1));
        _columnsArticles.put("lastSyncTime", new e_2.a_2("lastSyncTime", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("sortOrder", new e_2.a_2("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("hasLink", new e_2.a_2("hasLink", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("playedMediaPosition", new e_2.a_2("playedMediaPosition", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("totalDuration", new e_2.a_2("totalDuration", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysArticles = new HashSet<e_2.b_2>(1);
        _foreignKeysArticles.add(new e_2.b_2("feeds", "CASCADE", "NO ACTION", Arrays.asList("feedId"), Arrays.asList("id")));
        final HashSet<e_2.d_2> _indicesArticles = new HashSet<e_2.d_2>(0);
        final e_2 _infoArticles = new e_2("articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
        final e_2 _existingArticles = e_2.a(db, "articles");
        if (!_infoArticles.equals(_existingArticles)) {
          return new f0_2.b_2(false, "articles(com.dradedex.mrga.store.entities.ArticleEntity).\n"
                  + " Expected:\n" + _infoArticles + "\n"
                  + " Found:\n" + _existingArticles);
        }
        final HashMap<String, e_2.a_2> _columnsSavedarticlesresources = new HashMap<String, e_2.a_2>(3);
        _columnsSavedarticlesresources.put("link", new e_2.a_2("link", "TEXT", true, 0, null, 1));
        _columnsSavedarticlesresources.put("resourcePath", new e_2.a_2("resourcePath", "TEXT", true, 0, null, 1));
        _columnsSavedarticlesresources.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.b_2> _foreignKeysSavedarticlesresources = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesSavedarticlesresources = new HashSet<e_2.d_2>(0);
        final e_2 _infoSavedarticlesresources = new e_2("savedarticlesresources", _columnsSavedarticlesresources, _foreignKeysSavedarticlesresources, _indicesSavedarticlesresources);
        final e_2 _existingSavedarticlesresources = e_2.a(db, "savedarticlesresources");
        if (!_infoSavedarticlesresources.equals(_existingSavedarticlesresources)) {
          return new f0_2.b_2(false, "savedarticlesresources(com.dradedex.mrga.store.entities.SavedArticlesResourcesMappingEntity).\n"
                  + " Expected:\n" + _infoSavedarticlesresources + "\n"
                  + " Found:\n" + _existingSavedarticlesresources);
        }
        final HashMap<String, e_2.a_2> _columnsHistory = new HashMap<String, e_2.a_2>(7);
        _columnsHistory.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("link", new e_2.a_2("link", "TEXT", true, 0, null, 1));
        _columnsHistory.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsHistory.put("firstVisit", new e_2.a_2("firstVisit", "INTEGER", false, 0, null, 1));
        _columnsHistory.put("lastVisit", new e_2.a_2("lastVisit", "INTEGER", false, 0, null, 1));
        _columnsHistory.put("visitCount", new e_2.a_2("visitCount", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("type", new e_2.a_2("type", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysHistory = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesHistory = new HashSet<e_2.d_2>(1);
        _indicesHistory.add(new e_2.d_2("index_history_link_type", true, Arrays.asList("link","type")));
        final e_2 _infoHistory = new e_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final e_2 _existingHistory = e_2.a(db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new f0_2.b_2(false, "history(com.dradedex.mrga.store.entities.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, e_2.a_2> _columnsSavedarticletagmappings = new HashMap<String, e_2.a_2>(2);
        _columnsSavedarticletagmappings.put("link", new e_2.a_2("link", "TEXT", true, 1, null, 1));
        _columnsSavedarticletagmappings.put("tagId", new e_2.a_2("tagId", "INTEGER", true, 2, null, 1));
        final HashSet<e_2.b_2> _foreignKeysSavedarticletagmappings = new HashSet<e_2.b_2>(2);
        _foreignKeysSavedarticletagmappings.add(new e_2.b_2("savedarticles", "CASCADE", "NO ACTION", Arrays.asList("link"), Arrays.asList("link")));
        _foreignKeysSavedarticletagmappings.add(new e_2.b_2("tags", "CASCADE", "NO ACTION", Arrays.asList("tagId"), Arrays.asList("id")));
        final HashSet<e_2.d_2> _indicesSavedarticletagmappings = new HashSet<e_2.d_2>(0);
        final e_2 _infoSavedarticletagmappings = new e_2("savedarticletagmappings", _columnsSavedarticletagmappings, _foreignKeysSavedarticletagmappings, _indicesSavedarticletagmappings);
        final e_2 _existingSavedarticletagmappings = e_2.a(db, "savedarticletagmappings");
        if (!_infoSavedarticletagmappings.equals(_existingSavedarticletagmappings)) {
          return new f0_2.b_2(false, "savedarticletagmappings(com.dradedex.mrga.store.entities.ArticleTagMappingEntity).\n"
                  + " Expected:\n" + _infoSavedarticletagmappings + "\n"
                  + " Found:\n" + _existingSavedarticletagmappings);
        }
        final HashMap<String, e_2.a_2> _columnsTags = new HashMap<String, e_2.a_2>(2);
        _columnsTags.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsTags.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.b_2> _foreignKeysTags = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesTags = new HashSet<e_2.d_2>(1);
        _indicesTags.add(new e_2.d_2("index_tags_name", true, Arrays.asList("name")));
        final e_2 _infoTags = new e_2("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final e_2 _existingTags = e_2.a(db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new f0_2.b_2(false, "tags(com.dradedex.mrga.store.entities.TagEntity).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        final HashMap<String, e_2.a_2> _columnsHighlights = new HashMap<String, e_2.a_2>(5);
        _columnsHighlights.put("link", new e_2.a_2("link", "TEXT", true, 0, null, 1));
        _columnsHighlights.put("startIndex", new e_2.a_2("startIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlights.put("endIndex", new e_2.a_2("endIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlights.put("highlightedText", new e_2.a_2("highlightedText", "TEXT", true, 0, null, 1));
        _columnsHighlights.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.b_2> _foreignKeysHighlights = new HashSet<e_2.b_2>(1);
        _foreignKeysHighlights.add(new e_2.b_2("savedarticles", "CASCADE", "NO ACTION", Arrays.asList("link"), Arrays.asList("link")));
        final HashSet<e_2.d_2> _indicesHighlights = new HashSet<e_2.d_2>(0);
        final e_2 _infoHighlights = new e_2("highlights", _columnsHighlights, _foreignKeysHighlights, _indicesHighlights);
        final e_2 _existingHighlights = e_2.a(db, "highlights");
        if (!_infoHighlights.equals(_existingHighlights)) {
          return new f0_2.b_2(false, "highlights(com.dradedex.mrga.store.entities.HighlightsEntity).\n"
                  + " Expected:\n" + _infoHighlights + "\n"
                  + " Found:\n" + _existingHighlights);
        }
        final HashMap<String, e_2.a_2> _columnsNorrelor = new HashMap<String, e_2.a_2>(8);
        _columnsNorrelor.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNorrelor.put("link", new e_2.a_2("link", "TEXT", true, 0, null, 1));
        _columnsNorrelor.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsNorrelor.put("blockedTime", new e_2.a_2("blockedTime", "INTEGER", true, 0, null, 1));
        _columnsNorrelor.put("keywordFilterType", new e_2.a_2("keywordFilterType", "INTEGER", true, 0, null, 1));
        _columnsNorrelor.put("keywords", new e_2.a_2("keywords", "TEXT", true, 0, null, 1));
        _columnsNorrelor.put("feedId", new e_2.a_2("feedId", "INTEGER", true, 0, null, 1));
        _columnsNorrelor.put("feedName", new e_2.a_2("feedName", "TEXT", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysNorrelor = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesNorrelor = new HashSet<e_2.d_2>(1);
        _indicesNorrelor.add(new e_2.d_2("index_norrelor_link", true, Arrays.asList("link")));
        final e_2 _infoNorrelor = new e_2("norrelor", _columnsNorrelor, _foreignKeysNorrelor, _indicesNorrelor);
        final e_2 _existingNorrelor = e_2.a(db, "norrelor");
        if (!_infoNorrelor.equals(_existingNorrelor)) {
          return new f0_2.b_2(false, "norrelor(com.dradedex.mrga.store.entities.NorreLorEntity).\n"
                  + " Expected:\n" + _infoNorrelor + "\n"
                  + " Found:\n" + _existingNorrelor);
        }
        final HashMap<String, e_2.a_2> _columnsDeletedarticles = new HashMap<String, e_2.a_2>(2);
        _columnsDeletedarticles.put("link", new e_2.a_2("link", "TEXT", true, 1, null, 1));
        _columnsDeletedarticles.put("presentInLastEvsaTo", new e_2.a_2("presentInLastEvsaTo", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysDeletedarticles = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesDeletedarticles = new HashSet<e_2.d_2>(0);
        final e_2 _infoDeletedarticles = new e_2("deletedarticles", _columnsDeletedarticles, _foreignKeysDeletedarticles, _indicesDeletedarticles);
        final e_2 _existingDeletedarticles = e_2.a(db, "deletedarticles");
        if (!_infoDeletedarticles.equals(_existingDeletedarticles)) {
          return new f0_2.b_2(false, "deletedarticles(com.dradedex.mrga.store.entities.DeletedArticlesEntity).\n"
                  + " Expected:\n" + _infoDeletedarticles + "\n"
                  + " Found:\n" + _existingDeletedarticles);
        }
        final HashMap<String, e_2.a_2> _columnsSavedarticles = new HashMap<String, e_2.a_2>(15);
        _columnsSavedarticles.put("link", new e_2.a_2("link", "TEXT", true, 1, null, 1));
        _columnsSavedarticles.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("imageFilePath", new e_2.a_2("imageFilePath", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("byline", new e_2.a_2("byline", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("readableDataFilePath", new e_2.a_2("readableDataFilePath", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("htmlDataFilePath", new e_2.a_2("htmlDataFilePath", "TEXT", true, 0, null, 1));
        _columnsSavedarticles.put("baseUrl", new e_2.a_2("baseUrl", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("isFavorite", new e_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("isRead", new e_2.a_2("isRead", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("createdAt", new e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("updatedAt", new e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("audioFilePath", new e_2.a_2("audioFilePath", "TEXT", false, 0, null, 1));
        _columnsSavedarticles.put("playedMediaPosition", new e_2.a_2("playedMediaPosition", "INTEGER", true, 0, null, 1));
        _columnsSavedarticles.put("totalDuration", new e_2.a_2("totalDuration", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysSavedarticles = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesSavedarticles = new HashSet<e_2.d_2>(0);
        final e_2 _infoSavedarticles = new e_2("savedarticles", _columnsSavedarticles, _foreignKeysSavedarticles, _indicesSavedarticles);
        final e_2 _existingSavedarticles = e_2.a(db, "savedarticles");
        if (!_infoSavedarticles.equals(_existingSavedarticles)) {
          return new f0_2.b_2(false, "savedarticles(com.dradedex.mrga.store.entities.SavedArticleEntity).\n"
                  + " Expected:\n" + _infoSavedarticles + "\n"
                  + " Found:\n" + _existingSavedarticles);
        }
        return new f0_2.b_2(true, null);
      }
    }, "ccc2dadf0c18d528da33782e7e7de8c9", "1a5620b3dc00b04b38be6ddc013b24e4");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final m1.d_2.b_2 _sqliteConfig = new m1.d_2.b_2(_context, _name, _openHelper, false);
    final m1.d_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  // DAO classes mapped to the type converters they require (none here)
  @Override
  public Map<Class<?>, List<Class<?>>> f() {
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    _result.put(FeedCategoryMappingDao.class, Collections.emptyList());
    _result.put(ArticleDao.class, Collections.emptyList());
    _result.put(SavedArticleResourceDao.class, Collections.emptyList());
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

  @Override
  public SavedArticleResourceDao savedArticleResourceDao() {
    if (_savedArticleResourceDao != null) {
      return _savedArticleResourceDao;
    } else {
      synchronized(this) {
        if(_savedArticleResourceDao == null) {
          _savedArticleResourceDao = new SavedArticleResourceDaoImpl(this);
        }
        return _savedArticleResourceDao;
      }
    }
  }

  @Override
  public KeyedListDao keyedListDao() {
    if (_keyedListDao != null) {
      return _keyedListDao;
    } else {
      synchronized(this) {
        if(_keyedListDao == null) {
          _keyedListDao = new KeyedListDaoImpl(this);
        }
        return _keyedListDao;
      }
    }
  }

  @Override
  public TagBaseDao tagBaseDao() {
    if (_tagBaseDao != null) {
      return _tagBaseDao;
    } else {
      synchronized(this) {
        if(_tagBaseDao == null) {
          _tagBaseDao = new TagBaseDaoImpl(this);
        }
        return _tagBaseDao;
      }
    }
  }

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

  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDaoImpl(this);
        }
        return _feedDao;
      }
    }
  }

  @Override
  public ArticleTagMappingDao articleTagMappingDao() {
    if (_articleTagMappingDao != null) {
      return _articleTagMappingDao;
    } else {
      synchronized(this) {
        if(_articleTagMappingDao == null) {
          _articleTagMappingDao = new ArticleTagMappingDaoImpl(this);
        }
        return _articleTagMappingDao;
      }
    }
  }

  @Override
  public FeedCategoryMappingDao feedCategoryMappingDao() {
    if (_feedCategoryMappingDao != null) {
      return _feedCategoryMappingDao;
    } else {
      synchronized(this) {
        if(_feedCategoryMappingDao == null) {
          _feedCategoryMappingDao = new FeedCategoryMappingDaoImpl(this);
        }
        return _feedCategoryMappingDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDaoImpl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public BlockedArticleBaseDao blockedArticleDao() {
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

  @Override
  public FeedItemDao feedItemDao() {
    if (_feedItemDao != null) {
      return _feedItemDao;
    } else {
      synchronized(this) {
        if(_feedItemDao == null) {
          _feedItemDao = new FeedItemDaoImpl(this);
        }
        return _feedItemDao;
      }
    }
  }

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

  @Override
  public CategoryDao2 categoryDao2() {
    if (_categoryDao2 != null) {
      return _categoryDao2;
    } else {
      synchronized(this) {
        if(_categoryDao2 == null) {
          _categoryDao2 = new CategoryDao2Impl(this);
        }
        return _categoryDao2;
      }
    }
  }
}
