// Stand-in for com.jakewharton.rxbinding4.widget.TextViewTextChangesObservable under the first commit's renamed name
// app.binding2.TextChangeObservable: the text changes of a text view (RxTextView.textChanges), as the ve.l_2 wrapper.
package app.binding2;

import android.widget.TextView;

import com.jakewharton.rxbinding4.widget.RxTextView;

public final class TextChangeObservable extends ve.l_2<CharSequence> {
    public TextChangeObservable(TextView view) {
        super(RxTextView.textChanges(view));
    }
}
