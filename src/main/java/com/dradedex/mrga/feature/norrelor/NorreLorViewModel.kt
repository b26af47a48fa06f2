package com.dradedex.mrga.feature.norrelor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blockfilter.BlockedArticleBaseDao
import entity.NorreLorEntity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

/** The log of articles that keyword filters kept out of the feeds, newest first. */
class NorreLorViewModel(
    @JvmField val blockedArticleDao: BlockedArticleBaseDao,
) : ViewModel() {
    @JvmField val norreLor = MutableLiveData<List<NorreLorEntity>>()
    @JvmField val disposables = CompositeDisposable()

    init {
        disposables += blockedArticleDao.observeAll()
            .subscribeOn(Schedulers.io())
            .subscribe({ norreLor.postValue(it) }, { })
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
