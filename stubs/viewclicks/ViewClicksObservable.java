// Stand-in for com.jakewharton.rxbinding4.view.ViewClickObservable under the first commit's renamed name
// viewclicks.ViewClicksObservable: the clicks of a view (RxView.clicks), emitting kotlin.Unit, as the ve.l_2 wrapper.
package viewclicks;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import kotlin.Unit;

public final class ViewClicksObservable extends ve.l_2<Unit> {
    public ViewClicksObservable(View view) {
        super(RxView.clicks(view));
    }
}
