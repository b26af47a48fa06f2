package app.search.state

import com.dradedex.mrga.feature.assistant.list.FeedSource
import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySource
import com.dradedex.mrga.feature.searchfeeds.OnlineSearchSingleResult
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity
import feature.substack.SubstackNewsletter
import reddit.FeedEntry

// The names under which the feed search's click handler (SearchFeedsConsumer) reads its rows.

/** The item behind a row of the feed search's list. */
val OnlineResults.feedItem: OnlineSearchSingleResult get() = onlineSearchSingleResult
val NewsLetterSources.feedItem: SubstackNewsletter get() = substackNewsletter
val RedditSources.feedItem: FeedEntry get() = redditFeed
val CountrySources.feedItem: CountrySource get() = countrySource

/** A feed found online: its address (the Feedly feed id without its "feed/" prefix). */
val OnlineSearchSingleResult.url: String get() = strippedFeedId

/** The address a Substack newsletter's or a subreddit's row hands to the create-feed screen: its feed. */
val SubstackNewsletter.email: String get() = url
val FeedEntry.email: String get() = url

/** A local news source with a feed of its own is added directly; the others open their page of feeds. */
fun CountrySource.isOnline(): Boolean = isSubscribed()
val CountrySource.email: String get() = rssInfoUrl

/** Google News is a premium assistant. */
fun FeedSource.isFromGoogle(): Boolean = this == FeedSource.GOOGLE_NEWS

/** Whether the user has the premium version (the licence check of the app's base screen). */
fun SearchFeedsActivity.hasPremium(): Boolean = hasPro()

/** The settings the assistants read. */
fun SearchFeedsActivity.assistantConfig(): android.content.SharedPreferences = prefs

/** A recommended feed's kind (blog, podcast...), as the feed search's list reads it. */
val categories.CategoryAndFeeds.CategoryFeed.sourceType: com.dradedex.mrga.store.entities.SourceType
    get() = feedType

// The search screen keeps its view model in a lazy holder (SearchFeedsActivity.viewModel); its click handler
// calls the view model through it.

private val Lazy<*>.searchFeedsModel: com.dradedex.mrga.feature.searchfeeds.SearchFeedsViewModel
    get() = value as com.dradedex.mrga.feature.searchfeeds.SearchFeedsViewModel

/** The "Search online" row's and the retry's search (SearchFeedsConsumer.updateResults): the online one. */
internal fun Lazy<*>.search(query: CharSequence) = searchFeedsModel.searchOnline(query)

internal fun Lazy<*>.updateQueryText(query: CharSequence, isSubmitted: Boolean) =
    searchFeedsModel.updateQueryText(query, isSubmitted)

internal fun Lazy<*>.updateFeed(event: DefaultFeeds) = searchFeedsModel.updateFeed(event)

/** The intent that opens the link the way the user chose (the feed search's name for it). */
internal fun app.di.LinkManagerFactoryImpl.LinkManager.withUrl(title: String): android.content.Intent = buildOpenIntent(title)
