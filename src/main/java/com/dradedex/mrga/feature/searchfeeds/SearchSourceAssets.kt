package com.dradedex.mrga.feature.searchfeeds

import app.ui.AssetReader
import app.ui.SourcesLoader
import categories.CategoryAndFeeds
import com.dradedex.mrga.store.entities.CategoryEntity
import entity.FeedEntity
import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySource
import feature.substack.SubstackNewsletter
import io.reactivex.Single
import reddit.FeedEntry

// The app's bundled sources that the feed search looks through (read from the assets by SourcesLoader).

@Suppress("UNCHECKED_CAST")
fun AssetReader.countrySources(): Single<List<CountrySource>> =
    Single.fromCallable { SourcesLoader(this, 4).call() as List<CountrySource> }

@Suppress("UNCHECKED_CAST")
fun AssetReader.newsLetters(): Single<List<SubstackNewsletter>> =
    Single.fromCallable { SourcesLoader(this, 3).call() as List<SubstackNewsletter> }

@Suppress("UNCHECKED_CAST")
fun AssetReader.redditFeeds(): Single<List<FeedEntry>> =
    Single.fromCallable { SourcesLoader(this, 0).call() as List<FeedEntry> }

/**
 * The subscribed feeds' query (RxJava 3, from Room) run on an RxJava 2 scheduler, as the search's other sources are,
 * so that it zips with them.
 */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.subscribeOn(scheduler: io.reactivex.Scheduler): Single<T> =
    Single.fromPublisher(toFlowable()).subscribeOn(scheduler)

/** The subscribed feeds, each with its categories, as the categories (with their feeds) that the search looks through. */
fun List<Pair<Set<CategoryEntity>, FeedEntity>>.toCategoryAndFeeds(): List<CategoryAndFeeds> =
    flatMap { (categories, feed) -> categories.map { it to feed } }
        .groupBy({ it.first }, { it.second })
        .map { (category, feeds) ->
            CategoryAndFeeds(category.id, category.name, feeds.map { CategoryAndFeeds.CategoryFeed(category.id, it, true) })
        }
