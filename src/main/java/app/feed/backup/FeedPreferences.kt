package app.feed.backup

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import io.reactivex.rxjava3.core.Observable

/** The Feed tab's switch setting [key] ([defaultValue] while unset). */
fun RxSharedPreferences.getPreference(key: String, defaultValue: Boolean): Preference<Boolean> =
    getBoolean(key, defaultValue)

/** The setting's value now, then each new one. */
val <T : Any> Preference<T>.observable: Observable<T>
    get() = asObservable()
