/*
 * Handles clicks on the topic screen's controls. Kind 0 sends a back press to the activity, and
 * any other kind opens the language and region picker.
 */
package app.topic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;

import app.ui.sheet.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final GNewsTopicActivity activity;
    public final int kind;

    public ActivityClickListener(GNewsTopicActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 is matched, so every other kind value takes the picker branch.
        switch (this.kind) {
            case 0:
                BaseActivity this_ = this.activity;
                this_.onBackPressed();
                return;
            default:
                Activity host = this.activity;
                Intent startLangRegionActivity = new Intent(host, GNewsLangRegionActivity.class);
                // This sets the should_finish extra to true for the picker; what it does is up to
                // the picker, not this listener.
                startLangRegionActivity.putExtra("should_finish", true);
                host.startActivity(startLangRegionActivity);
                return;
        }
    }
}
