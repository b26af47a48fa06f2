// Stand-ins for com.jakewharton.rxbinding4.widget.textChanges (RxTextView) and checkedChanges (RxCompoundButton) under the
// first commit's renamed names app.binding2.textChanges and app.binding2.checkedChanges (Kotlin imports): as the
// app.binding2 observable stand-ins.
package app.binding2

import android.widget.CompoundButton
import android.widget.TextView

fun TextView.textChanges(): TextViewTextChangesObservable = TextViewTextChangesObservable(this)

fun CompoundButton.checkedChanges(): CheckedChangeObservable = CheckedChangeObservable(this)
