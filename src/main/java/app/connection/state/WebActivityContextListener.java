/*
 * Injects the web-access activity when its context becomes available, at most once per activity,
 * using the activity's generated component.
 */
package app.connection.state;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.web.AccessWebActivity;

public class WebActivityContextListener implements OnContextAvailableListener {
    public final BaseWebActivity activity;

    public WebActivityContextListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseWebActivity activity = this.activity;
        // The flag is set before injecting, and the cast needs the activity to be an
        // AccessWebActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((WebActivityInjector) activity.generatedComponent()).inject((AccessWebActivity) activity);
        }
    }
}
