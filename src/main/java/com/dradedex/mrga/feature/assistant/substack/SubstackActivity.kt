package com.dradedex.mrga.feature.assistant.substack

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.SubstackBinding
import app.observers.LiveDataObserver
import app.ui2.NavigationClickListener
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import feature.substack.InjectingSubstackActivity
import feature.substack.SubstackActivityObserver
import feature.substack.SubstackCategoryAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The Substack assistant: the feed of a newsletter by its name (`https://<name>.substack.com/feed`), or a
 * category of newsletters to browse ([SubstackNewslettersActivity]).
 */
class SubstackActivity : InjectingSubstackActivity() {

    companion object {
        private val NAME = Regex("[A-Za-z0-9-]+")

        /** The feed of a newsletter, from its name or its substack.com address; null when the entry is neither. */
        fun feedUrl(entry: CharSequence): String? {
            val name = entry.trim().toString().removePrefix("https://").removePrefix("http://").removeSuffix("/")
                .removeSuffix("/feed").removeSuffix(".substack.com")
            return if (name.matches(NAME)) "https://$name.substack.com/feed" else null
        }
    }

    @Inject lateinit var preferences: SharedPreferences

    lateinit var binding: SubstackBinding

    val viewModel: SubstackCategoriesVm by viewModels()

    val adapter by lazy { SubstackCategoryAdapter(prefs) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubstackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        binding.rvCategories.adapter = adapter

        disposables.add(
            binding.tieSubstack.textChanges()
                .debounce(250, TimeUnit.MILLISECONDS)
                .map { feedUrl(it).let { url -> Pair(url != null, url) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubstackActivityObserver(this, 0))
        )
        disposables.add(
            binding.indicator.clicks()
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubstackActivityObserver(this, 1))
        )
        disposables.add(
            adapter.clicks
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubstackActivityObserver(this, 2))
        )
        viewModel.categories.observe(this, LiveDataObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
