// Stand-in for com.jakewharton.rxbinding4.widget.CompoundButtonCheckedChangeObservable under the first commit's renamed
// name r9.a_2: the checked changes of a compound button (RxCompoundButton.checkedChanges), as the ve.l_2 wrapper; a_3
// is skipInitialValue.
package r9;

import android.widget.CompoundButton;

import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.RxCompoundButton;

import ve.l_2;

public final class a_2 extends l_2<Boolean> {
    private final InitialValueObservable<Boolean> real;

    public a_2(CompoundButton view) {
        this(RxCompoundButton.checkedChanges(view));
    }

    private a_2(InitialValueObservable<Boolean> real) {
        super(real);
        this.real = real;
    }

    public l_2<Boolean> a_3() {
        return new l_2<>(real.skipInitialValue());
    }
}
