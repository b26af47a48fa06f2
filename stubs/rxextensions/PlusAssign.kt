// Stand-in for io.reactivex.rxjava3.kotlin.plusAssign (DisposableKt) under the first commit's renamed name
// rxextensions.plusAssign (a Kotlin import): adds the disposable to the composite, a real CompositeDisposable or its
// ye.b_2 stand-ins.
package rxextensions

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer

operator fun DisposableContainer.plusAssign(disposable: Disposable) {
    add(disposable)
}
