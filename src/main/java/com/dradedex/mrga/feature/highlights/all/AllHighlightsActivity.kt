package com.dradedex.mrga.feature.highlights.all

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.getSystemService
import databinding.ActivityAllHighlightsBinding
import highlights.AllHighlightAdapter
import highlights.HighlightsActivity
import app.ui2.NavigationClickListener
import util.readSavedArticleSettings
import java.util.concurrent.TimeUnit

class AllHighlightsActivity : HighlightsActivity() {

    lateinit var rxPrefs: f4.f_2

    private val viewModel by viewModels<AllHighlightsViewModel>()

    private val binding by lazy {
        ActivityAllHighlightsBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        AllHighlightAdapter(rxPrefs.readSavedArticleSettings())
    }

    private val clipboardManager by lazy {
        getSystemService<ClipboardManager>() as ClipboardManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        binding.rvAllHighlights.adapter = adapter

        sf.a_2.g(
            disposables,
            viewModel.highlights.x(::onHighlightsChanged, cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )

        sf.a_2.g(
            disposables,
            adapter.events
                .A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(::onEventClicked, cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )

        viewModel.getHighlights(intent.getStringExtra("link"))
    }

    private fun onEventClicked(it: AllHighlightAdapter.Event) {
        when (it) {
            is AllHighlightAdapter.OnDelete -> viewModel.delete(listOf(it.id))
            is AllHighlightAdapter.OnCopy -> clipboardManager.primaryClip = ClipData.newPlainText("", it.text)
        }
    }

    private fun onHighlightsChanged(it: List<AllHighlightsResult>) {
        adapter.submitList(it)
    }
}
