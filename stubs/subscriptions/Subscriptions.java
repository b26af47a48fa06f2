// Stand-in for io.reactivex.rxjava3.kotlin.DisposableKt under the first commit's renamed name
// subscriptions.Subscriptions: add and addTo are plusAssign (adds the disposable to the composite, a real
// CompositeDisposable or its ye.b_2 stand-ins).
package subscriptions;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

public final class Subscriptions {
    private Subscriptions() {
    }

    public static void add(DisposableContainer composite, Disposable disposable) {
        composite.add(disposable);
    }

    public static void addTo(DisposableContainer composite, Disposable disposable) {
        composite.add(disposable);
    }
}
