package com.dradedex.mrga.feature.assistant.reddit

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ArticleFunctions
import app.ui.sheet.BaseActivity
import app.ui2.NavigationClickListener
import com.bumptech.glide.Glide
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity
import com.dradedex.plenary.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import links.LinkManagerFactory
import reddit.FeedEntry
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The Reddit assistant: builds the feed of a subreddit (`https://www.reddit.com/r/<name>/.rss`) or of the posts
 * that link to a site (`https://www.reddit.com/domain/<site>/.rss`), or picks one of the popular subreddits,
 * and hands the feed to [CreateFeedActivity].
 */
class RedditAssistantActivity : Hilt_RedditAssistantActivity() {

    companion object {
        const val SUBREDDIT_FEED = "https://www.reddit.com/r/%s/.rss"

        /** The feed of a subreddit, or null when the entry is no subreddit name. */
        fun subredditFeed(name: CharSequence): String? {
            val trimmed = name.trim().removePrefix("r/").removePrefix("/r/").trim('/')
            return if (trimmed.isNotEmpty() && trimmed.matches(Regex("[A-Za-z0-9_]{2,21}"))) String.format(SUBREDDIT_FEED, trimmed) else null
        }

        /** The feed of the posts linking to a site, or null when the entry is no web address. */
        fun domainFeed(domain: CharSequence): String? {
            @Suppress("UNCHECKED_CAST")
            val result = ArticleFunctions.REDDIT_DOMAIN_FEED.apply(domain) as Pair<Boolean, String?>
            return result.second
        }
    }

    @Inject lateinit var preferences: SharedPreferences

    @Inject lateinit var linkManagerFactory: LinkManagerFactory

    val viewModel: RedditAssistantVm by viewModels()

    val adapter = RedditFeedsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reddit_assistant)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(NavigationClickListener(this))

        bindInput(findViewById(R.id.tieSubreddit), findViewById(R.id.tvSubredditUrl), findViewById(R.id.fabSubreddit), R.string.reddit_default_url) { subredditFeed(it) }
        bindInput(findViewById(R.id.tieDomain), findViewById(R.id.tvDomainUrl), findViewById(R.id.fabDomain), R.string.reddit_domain_default_url) { domainFeed(it) }

        findViewById<RecyclerView>(R.id.rvRedditFeeds).adapter = adapter
        disposables.add(adapter.clicks.throttleFirst(400, TimeUnit.MILLISECONDS).subscribe { openCreateFeed(it.url) })
        viewModel.feeds.observe(this) { adapter.submitList(it) }
    }

    private fun bindInput(input: TextInputEditText, tvUrl: TextView, fab: FloatingActionButton, defaultUrl: Int, feed: (CharSequence) -> String?) {
        disposables.add(
            input.textChanges()
                .debounce(250, TimeUnit.MILLISECONDS)
                .map { Pair(feed(it) != null, feed(it) ?: "") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (valid, url) ->
                    if (valid) fab.show() else fab.hide()
                    if (valid) tvUrl.text = url else tvUrl.setText(defaultUrl)
                }
        )
        disposables.add(
            fab.clicks()
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { feed(input.text ?: "")?.let { openCreateFeed(it) } }
        )
    }

    fun openCreateFeed(url: String) {
        startActivityForResult(Intent(this, CreateFeedActivity::class.java).putExtra("url", url), 108)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The popular subreddits: icon, title, description and feed address; a tap picks the feed. */
    class RedditFeedsAdapter : ListAdapter<FeedEntry, RedditFeedsAdapter.Holder>(object : DiffUtil.ItemCallback<FeedEntry>() {
        override fun areItemsTheSame(oldItem: FeedEntry, newItem: FeedEntry) = oldItem.url == newItem.url
        override fun areContentsTheSame(oldItem: FeedEntry, newItem: FeedEntry) = oldItem == newItem
    }) {
        val clicks: com.jakewharton.rxrelay3.PublishRelay<FeedEntry> = com.jakewharton.rxrelay3.PublishRelay.create()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById(R.id.iv_icon)
            val title: TextView = view.findViewById(R.id.tv_title)
            val description: TextView = view.findViewById(R.id.tv_description)
            val url: TextView = view.findViewById(R.id.tv_url)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_top_subreddit, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            Glide.with(holder.icon).load(item.iconUrl).circleCrop().into(holder.icon)
            holder.title.text = item.title
            holder.description.text = item.description
            holder.url.text = item.url
            holder.itemView.setOnClickListener { clicks.accept(item) }
        }
    }
}
