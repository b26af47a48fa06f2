package app.background;

import android.content.Context;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesActivity;

public class ActivityInjectCallback implements c.b_2 {
    public final InjectableActivity activity;

    public ActivityInjectCallback(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public void a(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((ManageCategoriesInjector) injectableActivity.h()).inject((ManageCategoriesActivity) this.activity);
        }
    }
}
