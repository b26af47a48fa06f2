package com.dradedex.mrga.feature.assistant.list

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Adds an RxJava 2 subscription (rx-preferences2's) to the screen's RxJava 3 subscriptions, so that it is
 * disposed with them.
 */
internal fun CompositeDisposable.add(disposable: io.reactivex.disposables.Disposable): Boolean =
    add(Disposable.fromAction { disposable.dispose() })
