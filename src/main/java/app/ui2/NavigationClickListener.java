package app.ui2;

import android.app.Activity;
import android.view.View;

/**
 * The click on a toolbar's navigation (up) icon and the like: one listener class for the clicks of many
 * screens, told apart by the owner that it is made for. A screen goes back.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;

    public NavigationClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof app.ui.sheet.BaseActivity.OnNavigationListener) {
            // the main screen's "rate us": the app's page in the store
            Activity activity = (Activity) owner;
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + activity.getPackageName())));
            return;
        }
        if (owner instanceof Activity) {
            ((Activity) owner).onBackPressed();
            return;
        }
        throw new IllegalStateException("No navigation click for " + owner.getClass().getName());
    }
}
