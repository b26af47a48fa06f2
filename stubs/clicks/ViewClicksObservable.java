// Stand-in for com.jakewharton.rxbinding4.view.ViewClickObservable under the first commit's renamed name
// clicks.ViewClicksObservable: the clicks of a view (RxView.clicks), emitting kotlin.Unit, as the observable.Observable
// wrapper.
package clicks;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import kotlin.Unit;

public final class ViewClicksObservable extends observable.Observable<Unit> {
    public ViewClicksObservable(View view) {
        super(RxView.clicks(view));
    }
}
