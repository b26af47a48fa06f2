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

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            viewModel.highlights.x(::onHighlightsChanged, io.reactivex.rxjava3.internal.functions.Functions.e, io.reactivex.rxjava3.internal.functions.Functions.c, io.reactivex.rxjava3.internal.functions.Functions.d)
        )

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            adapter.events
                .A(400L, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(::onEventClicked, io.reactivex.rxjava3.internal.functions.Functions.e, io.reactivex.rxjava3.internal.functions.Functions.c, io.reactivex.rxjava3.internal.functions.Functions.d)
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
