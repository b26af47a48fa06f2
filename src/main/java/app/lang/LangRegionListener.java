/*
 * Declares a single callback that receives the GNewsLangRegionActivity when a region is picked.
 */
package app.lang;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;

public interface LangRegionListener {
    void onLangRegionPicked(GNewsLangRegionActivity activity);
}
