package com.dradedex.mrga.feature.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.Disposable
import app.dispatch.ActionDispatcher
import io.reactivex.rxjava3.internal.functions.Functions
import app.ui2.ChangeObserver
import schedulers.AndroidSchedulers
import app.scroll.RecyclerViewScrollEventObservable
import java.util.concurrent.TimeUnit

/**
 * Listens to debounced scroll events of a RecyclerView and disposes the subscription
 * when the lifecycle owner is destroyed.
 */
class RecyclerViewScrollPager
constructor(
    lifecycleOwner: LifecycleOwner,
    private val recyclerViewProvider: () -> RecyclerView,
    val onScrollEnd: Runnable,
    private val autoAttachEnabled: Boolean = true
) : LifecycleObserver {

    private var disposable: Disposable? = null

    /** The search screen's way of building a pager: the list and what to do at its end. */
    constructor(
        lifecycleOwner: LifecycleOwner,
        getRecyclerView: () -> RecyclerView,
        scrollEndHandler: Runnable,
    ) : this(lifecycleOwner, getRecyclerView, scrollEndHandler, true)

    /** What runs when the list is scrolled to its end (the next page is loaded). */
    val onLoadMore: Runnable
        get() = onScrollEnd

    init {
        // LifecycleRegistry replays missed events to a new observer, so if the owner is already
        // created, autoAttachScrollEvent runs during this call and recyclerViewProvider must
        // already return the list.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun autoAttachScrollEvent() {
        if (autoAttachEnabled) {
            val recyclerView = recyclerViewProvider()
            // A live subscription is kept as is, so a repeated call never subscribes twice.
            if (disposable == null) {
                // The list must use a LinearLayoutManager; any other layout manager makes this
                // cast throw.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // debounce emits only after 200 ms without scroll events, and by default on a
                // computation thread; observeOn brings the filter and the observer back to the
                // main thread.
                disposable = RecyclerViewScrollEventObservable(recyclerView)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(ActionDispatcher(this, linearLayoutManager))
                    .subscribe(ChangeObserver(this), Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() {
        disposable?.dispose()
        // Clearing the field lets autoAttachScrollEvent subscribe again.
        disposable = null
    }

}
