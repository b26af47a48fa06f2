package app.lang;

import android.content.Context;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;

import app.activity.ContextAvailableListener;

public class ActivityInjector implements ContextAvailableListener {
    public final BaseLangActivity activity;

    public ActivityInjector(BaseLangActivity activity) {
        this.activity = activity;
    }

    // Injects the activity only once, the first time a context becomes available.
    @Override
    public void injectActivity(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((LangComponent) activity.getComponent()).inject((GNewsLangRegionActivity) activity);
        }
    }
}
