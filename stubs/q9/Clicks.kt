// Stand-in for com.jakewharton.rxbinding4.view.clicks (RxView) under the first commit's renamed name q9.clicks (a Kotlin
// import): the clicks of a view, as the q9.a_2 stand-in.
package q9

import android.view.View

fun View.clicks(): a_2 = a_2(this)
