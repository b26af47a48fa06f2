// Stand-ins for RxKotlin's extensions under the first commit's renamed names sf.c and sf.g (Kotlin imports): c is
// Completable.subscribeBy (io.reactivex.rxjava3.kotlin.SubscribersKt), g is plusAssign (DisposableKt: adds the
// disposable to the composite, a real CompositeDisposable or its ye.b_2 stand-ins).
package sf

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer
import io.reactivex.rxjava3.kotlin.subscribeBy

fun Completable.c(onComplete: () -> Unit): Disposable = subscribeBy(onComplete = onComplete)

fun DisposableContainer.g(disposable: Disposable) {
    add(disposable)
}

operator fun DisposableContainer.plusAssign(disposable: Disposable) {
    add(disposable)
}
