/*
 * The activity's generated component is cast to this injection entry point in
 * ActivityInjectCallback.
 */
package app.background;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesActivity;

public interface ManageCategoriesInjector {
    void inject(ManageCategoriesActivity manageCategoriesActivity);
}
