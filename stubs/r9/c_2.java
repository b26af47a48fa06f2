// Stand-in for com.jakewharton.rxbinding4.widget.TextViewTextChangesObservable under the first commit's renamed name
// r9.c_2: the text changes of a text view (RxTextView.textChanges), as the ve.l_2 wrapper; its inner class a_3 is the
// library's InitialValueObservable.Skipped (skipInitialValue).
package r9;

import android.widget.TextView;

import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.RxTextView;

import ve.l_2;

public final class c_2 extends l_2<CharSequence> {
    private final InitialValueObservable<CharSequence> real;

    public c_2(TextView view) {
        this(RxTextView.textChanges(view));
    }

    private c_2(InitialValueObservable<CharSequence> real) {
        super(real);
        this.real = real;
    }

    public final class a_3 extends l_2<CharSequence> {
        public a_3() {
            super(real.skipInitialValue());
        }
    }
}
