package clicks;

import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity;

import app.lang.PreferenceSaveCallback;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A tap on a country: saves it as the local-news country and moves on (the work is
 * {@link PreferenceSaveCallback}'s, under the name the countries screen uses).
 */
public final class CountryClickConsumer implements Consumer<Object> {
    private final PreferenceSaveCallback callback;

    public CountryClickConsumer(CountriesActivity activity, boolean clearTask) {
        this.callback = new PreferenceSaveCallback(activity, clearTask);
    }

    @Override
    public void accept(Object country) throws Throwable {
        callback.accept(country);
    }
}
