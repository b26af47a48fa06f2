package com.dradedex.mrga.feature.assistant.localnews.countrysources

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.belberia.SuggestionAdapter
import app.binding.CountrySourcesBinding
import app.observers.LiveDataObserver
import app.ui2.NavigationClickListener
import com.bumptech.glide.Glide
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity
import com.dradedex.mrga.feature.assistant.localnews.countrylist.Country
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity
import com.dradedex.plenary.R
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.jakewharton.rxrelay3.PublishRelay
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import links.LinkManagerFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The local news sources of the country picked in [CountriesActivity] (stored as "selected_country"); a tap
 * hands the source's feed to [CreateFeedActivity], and the last card opens the form to suggest a source. A tap on the
 * country's line picks another country there and shows its sources.
 */
class CountrySourcesActivity : Hilt_CountrySourcesActivity() {

    @Inject lateinit var preferences: SharedPreferences

    @Inject lateinit var moshi: Moshi

    @Inject lateinit var linkManagerFactory: LinkManagerFactory

    @Inject lateinit var rxPreferences: RxSharedPreferences

    lateinit var binding: CountrySourcesBinding

    val viewModel: CountrySourcesModel by viewModels()

    val countrySourcesAdapter = CountrySourcesAdapter()

    val suggestionsAdapter by lazy { SuggestionAdapter(prefs) }

    val formUrl = "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CountrySourcesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.first.setNavigationOnClickListener(NavigationClickListener(this))

        val country = prefs.getString("selected_country", null)?.let { moshi.adapter(Country::class.java).fromJson(it) }
        if (country == null) {
            startActivity(Intent(this, CountriesActivity::class.java))
            finish()
            return
        }
        binding.second.text = getString(R.string.country_sources_title, country.flag, country.name)
        binding.second.setOnClickListener {
            startActivityForResult(Intent(this, CountriesActivity::class.java).putExtra("SHOULD_FINISH", true), 109)
        }
        (binding.fourth as RecyclerView).adapter = ConcatAdapter(countrySourcesAdapter, suggestionsAdapter)

        disposables.add(
            countrySourcesAdapter.clicks.throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { source ->
                    startActivityForResult(Intent(this, CreateFeedActivity::class.java).putExtra("url", source.primaryFeedUrl), 108)
                }
        )
        disposables.add(
            suggestionsAdapter.clicks.throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(formUrl))) }
        )
        viewModel.sources.observe(this) { binding.third.isVisible = false }
        viewModel.sources.observe(this, LiveDataObserver(this))
        viewModel.load(country.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            recreate()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The news sources: logo, name and site; a tap is reported on [clicks]. */
    class CountrySourcesAdapter : ListAdapter<CountrySource, CountrySourcesAdapter.Holder>(object : DiffUtil.ItemCallback<CountrySource>() {
        override fun areItemsTheSame(oldItem: CountrySource, newItem: CountrySource) = oldItem.primaryFeedUrl == newItem.primaryFeedUrl
        override fun areContentsTheSame(oldItem: CountrySource, newItem: CountrySource) = oldItem == newItem
    }) {
        val clicks: PublishRelay<CountrySource> = PublishRelay.create()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById(R.id.iv_icon)
            val title: TextView = view.findViewById(R.id.tv_title)
            val url: TextView = view.findViewById(R.id.tv_url)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_source, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            Glide.with(holder.icon).load(item.sourceImageUrl).into(holder.icon)
            holder.title.text = item.sourceName
            holder.url.text = item.sourceDomain
            holder.itemView.setOnClickListener { clicks.accept(item) }
        }
    }
}
