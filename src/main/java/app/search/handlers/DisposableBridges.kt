package app.search.handlers

import io.reactivex.rxjava3.disposables.CompositeDisposable

// The search tab subscribes to RxJava 2 streams (its view model's relays) and RxJava 3 ones (the adapters'
// queues); the fragment keeps all the subscriptions in its RxJava 3 composite.

/** Keeps an RxJava 2 subscription in the composite: disposing the composite disposes it. */
operator fun CompositeDisposable.plusAssign(disposable: io.reactivex.disposables.Disposable) {
    add(io.reactivex.rxjava3.disposables.Disposable.fromAction { disposable.dispose() })
}

/** Keeps an RxJava 3 subscription in the composite. */
operator fun CompositeDisposable.plusAssign(disposable: io.reactivex.rxjava3.disposables.Disposable) {
    add(disposable)
}
