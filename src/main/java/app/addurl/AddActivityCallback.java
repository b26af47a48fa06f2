/*
 * Callback interface that hands an AddActivity instance to whoever implements it.
 */
package app.addurl;

import com.dradedex.mrga.feature.downloader.AddActivity;

public interface AddActivityCallback {
    void onAddActivity(AddActivity addActivity);
}
