/*
 * Injection entry point the Hilt component is cast to for OpmlImportActivity.
 */
package app.opml;

import com.dradedex.mrga.feature.newfeed.opml.OpmlImportActivity;

public interface OpmlImportInjector {
    void injectOpmlImportActivity(OpmlImportActivity activity);
}
