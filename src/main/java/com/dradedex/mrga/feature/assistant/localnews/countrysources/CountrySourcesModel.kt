package com.dradedex.mrga.feature.assistant.localnews.countrysources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.AssetReader
import app.ui.SourcesLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The local news sources of one country, read in the background from the bundled `country_sources.json`. */
class CountrySourcesModel(private val assetReader: AssetReader) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableSources = MutableLiveData<List<CountrySource>>()

    val sources: LiveData<List<CountrySource>> = mutableSources

    private var countryId: Int? = null

    /** Loads the sources of the country [id] (once per country). */
    fun load(id: Int) {
        if (countryId == id) return
        countryId = id
        @Suppress("UNCHECKED_CAST")
        disposables.add(
            Single.fromCallable(SourcesLoader(assetReader, 4))
                .map { all -> (all as List<CountrySource>).filter { it.countryId == id } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mutableSources.value = it }, { mutableSources.value = emptyList() })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
