/*
 * Sets an ImageView's accessibility content description by resolving a string resource id through
 * the view's own Context; setDescription only forwards to setDescriptionRes.
 */
package app.opml;

import android.content.Context;
import android.widget.ImageView;

public final class ViewDescriptions {

    public static void setDescriptionRes(ImageView view, int description) {
        Context context = view.getContext();
        String descriptionRes = context.getString(description);
        view.setContentDescription(descriptionRes);
    }


    /** Sets the view's content description from a string resource. */
    public static void setDescription(ImageView view, int description) {
        setDescriptionRes(view, description);
    }
}
