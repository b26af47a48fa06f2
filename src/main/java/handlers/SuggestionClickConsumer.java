package handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity;
import com.dradedex.plenary.R;

import io.reactivex.rxjava3.functions.Consumer;

/** A tap on "Suggest your country": opens the suggestion form in the browser. */
public final class SuggestionClickConsumer implements Consumer<Object> {
    public final CountriesActivity activity;

    public SuggestionClickConsumer(CountriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object suggestion) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.formUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_app_found_to_handle_request, Toast.LENGTH_SHORT).show();
        }
    }
}
