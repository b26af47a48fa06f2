// Stand-in for com.jakewharton.rxbinding4.view.RxView under the first commit's renamed name viewevents.ViewEvents:
// clicks and longClicks (the latter in R8's default-argument form, longClicks$default: the mask's bit 1 means the
// default handled function, always true).
package viewevents;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewEvents {
    private ViewEvents() {
    }

    public static Observable<Unit> clicks(View view) {
        return RxView.clicks(view);
    }

    public static Observable<Unit> longClicks(View view, Function0<Boolean> handled, int mask, Object unused) {
        return (mask & 1) != 0 ? RxView.longClicks(view) : RxView.longClicks(view, handled);
    }
}
