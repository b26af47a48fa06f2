/*
 * Injection entry point the Hilt component is cast to for PinterestActivity.
 */
package app.pinterest;

import com.dradedex.mrga.feature.assistant.pinterest.PinterestActivity;

public interface PinterestInjector {
    void injectPinterestActivity(PinterestActivity activity);
}
