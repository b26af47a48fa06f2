package app.widget.configuration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradedex.mrga.feature.premium.PremiumActivity;

/**
 * Where the widget configuration's locked options (themes, opacity) lead: it opens the premium screen
 * with the extras it was started with, and closes itself, so that back returns to the configuration.
 */
public final class PremiumContainerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent premium = new Intent(this, PremiumActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            premium.putExtras(extras);
        }
        startActivity(premium);
        finish();
    }
}
