// Stand-in for com.jakewharton.rxbinding4.widget.CompoundButtonCheckedChangeObservable under the first commit's renamed
// name app.binding2.CheckedChangeObservable: the checked changes of a compound button (RxCompoundButton.checkedChanges),
// as the ve.l_2 wrapper.
package app.binding2;

import android.widget.CompoundButton;

import com.jakewharton.rxbinding4.widget.RxCompoundButton;

public final class CheckedChangeObservable extends ve.l_2<Boolean> {
    public CheckedChangeObservable(CompoundButton view) {
        super(RxCompoundButton.checkedChanges(view));
    }
}
