package app.connection.state;

import android.content.Context;

import com.dradedex.mrga.feature.web.AccessWebActivity;

public class WebActivityContextListener implements c.b_2 {
    public final BaseWebActivity activity;

    public WebActivityContextListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        BaseWebActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((WebActivityInjector) activity.h()).inject((AccessWebActivity) activity);
        }
    }
}
