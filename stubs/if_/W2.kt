// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableMap under the first commit's renamed name
// if_.w_2, in the form that Kotlin code calls with the identity mapper i1.d_2 (R8's merged lambda): the map keeps the
// value's type, which the Java constructor (whose mapper is a Function<Object, Object>) cannot tell Kotlin.
@file:JvmName("W2Kt")

package if_

import io.reactivex.rxjava3.core.ObservableSource

fun <T : Any> w_2(source: ObservableSource<T>, identity: i1.d_2): ve.l_2<T> =
    ve.l_2(io.reactivex.rxjava3.internal.operators.observable.ObservableMap(source) { value -> identity.apply(value) as T })
