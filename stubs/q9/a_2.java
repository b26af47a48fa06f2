// Stand-in for com.jakewharton.rxbinding4.view.ViewClickObservable under the first commit's renamed name q9.a_2: the
// clicks of a view (RxView.clicks), emitting kotlin.Unit.
package q9;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import kotlin.Unit;

public final class a_2 extends ve.l_2<Unit> {
    public a_2(View view) {
        super(RxView.clicks(view));
    }
}
