/*
 * Declares the Room database as an abstract class; Room generates the body of each DAO accessor,
 * so callers reach every table through these methods. The companion holds one shared nullable
 * instance, and @Volatile makes a write to it visible to other threads at once, though nothing
 * here builds or assigns it.
 */
package com.dradedex.mrga.store

import androidx.room.RoomDatabase
import app.blockfilter.ArticleDao
import app.blockfilter.ArticleTagMappingDao
import app.blockfilter.BlockedArticleBaseDao
import app.blockfilter.CategoryDao
import app.blockfilter.CategoryDao2
import app.blockfilter.FeedCategoryMappingDao
import app.blockfilter.FeedDao
import app.blockfilter.FeedItemDao
import app.blockfilter.HistoryDao
import app.blockfilter.KeyedListDao
import app.blockfilter.TagBaseDao
import app.blockfilter.TagDao

abstract class RssDatabase : RoomDatabase() {

    abstract fun blockedArticleBaseDao(): BlockedArticleBaseDao
    abstract fun articleTagMappingDao(): ArticleTagMappingDao
    abstract fun articleDao(): ArticleDao
    abstract fun categoryDao(): CategoryDao
    abstract fun feedCategoryMappingDao(): FeedCategoryMappingDao
    abstract fun categoryDao2(): CategoryDao2
    abstract fun feedDao(): FeedDao
    abstract fun historyDao(): HistoryDao
    abstract fun feedItemDao(): FeedItemDao
    abstract fun keyedListDao(): KeyedListDao
    abstract fun tagBaseDao(): TagBaseDao
    abstract fun tagDao(): TagDao

    companion object {
        /**
         * Stays null until assigned elsewhere, so a caller must check it before use.
         */
        @Volatile @JvmField var instance: RssDatabase? = null
    }

}
