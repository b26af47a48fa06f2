package com.dradedex.mrga.feature.searchfeeds

import app.ui.AssetReader
import app.ui.SourcesLoader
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
