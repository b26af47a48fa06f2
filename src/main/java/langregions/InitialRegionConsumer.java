package langregions;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;

import app.lang.PreferenceSaveCallback;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A tap on a language region: stores it and goes on to the topics, or hands it back to the screen
 * that asked for it ([clearTask], the "should_finish" extra).
 */
public final class InitialRegionConsumer implements Consumer<Object> {
    public final GNewsLangRegionActivity activity;
    public final boolean clearTask;

    public InitialRegionConsumer(GNewsLangRegionActivity activity, boolean clearTask) {
        this.activity = activity;
        this.clearTask = clearTask;
    }

    @Override
    public void accept(Object region) {
        new PreferenceSaveCallback(activity, clearTask).accept(region);
    }
}
