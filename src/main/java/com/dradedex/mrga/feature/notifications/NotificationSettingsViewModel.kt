/*
 * Keeps the feed list for the notification settings screen. From construction it observes every
 * feed the DAO emits on the io scheduler, hands each list to SubscribeListFunction and sends
 * errors to IgnoreErrorFunction. toggleNotifications writes a rebuilt FeedEntity in which only
 * isNotifEnabled is flipped, and its Completable does nothing until it is subscribed.
 */
package com.dradedex.mrga.feature.notifications

import androidx.lifecycle.ViewModel
import app.blockfilter.CategoryDao2
import com.jakewharton.rxrelay2.BehaviorRelay
import entity.FeedEntity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class NotificationSettingsViewModel(private val feedDao: CategoryDao2) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val _viewState = BehaviorRelay.create<ViewState>()
    val viewState: Observable<ViewState> = _viewState

    sealed class ViewState {
        data class Content(val feedList: List<FeedEntity>) : ViewState()
    }

    /** The feeds with their notification switches, as [notifications.SubscribeListFunction] delivers them. */
    @JvmField
    val state: com.jakewharton.rxrelay3.BehaviorRelay<ViewState> = com.jakewharton.rxrelay3.BehaviorRelay.create()

    /**
     * Started in the initializer, so the DAO is observed as soon as the view model exists, and
     * kept outside disposables.
     */
    private val feedSubscription: io.reactivex.rxjava3.disposables.Disposable =
        feedDao.observeAllAsFlow()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(
                { notifications.SubscribeListFunction(this).invoke(it) },
                { notifications.IgnoreErrorFunction.INSTANCE.invoke(it) },
            )

    /** Turns a feed's notifications on or off (a tap on its row or bell in the feed list). */
    fun toggleNotifications(feed: FeedEntity): io.reactivex.rxjava3.core.Completable =
        feedDao.update(
            FeedEntity(
                feed.url, feed.name, feed.description, feed.domain, feed.iconUrl, !feed.isNotifEnabled,
                feed.isDefault, feed.isEditedByUser, feed.id, feed.lastSyncTime, feed.feedType,
                feed.blockedKeywords, feed.allowedKeywords,
            ),
        ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    override fun onCleared() {
        disposables.clear()
        // Needed because feedSubscription is not in disposables, so clearing them alone would
        // leave the DAO observation running.
        feedSubscription.dispose()
    }
}
