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

    abstract fun itemDao(): BlockedArticleBaseDao
    abstract fun feedDao(): ArticleTagMappingDao
    abstract fun categoryDao(): ArticleDao
    abstract fun tagDao(): CategoryDao
    abstract fun subscriptionDao(): FeedCategoryMappingDao
    abstract fun userDao(): CategoryDao2
    abstract fun filterDao(): FeedDao
    abstract fun articleDao(): HistoryDao
    abstract fun readStateDao(): FeedItemDao
    abstract fun syncDao(): KeyedListDao
    abstract fun searchDao(): TagBaseDao
    abstract fun statsDao(): TagDao

    companion object {
        @Volatile var instance: RssDatabase? = null
    }

}
