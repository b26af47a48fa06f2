package app.lang;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;

/** Injects the members of a {@link GNewsLangRegionActivity} (the screen's Hilt activity component). */
public interface LangComponent {
    void inject(GNewsLangRegionActivity activity);
}
