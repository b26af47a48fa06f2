/*
 * One-method contract that receives a CategoriesActivity to bind.
 */
package app.feed.create;

import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity;

public interface CategoriesNavigator {
    void bindActivity(CategoriesActivity activity);
}
