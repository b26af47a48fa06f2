package app.opml;

import android.content.Context;
import android.widget.ImageView;

public final class ViewDescriptions {

    public static void setDescriptionRes(ImageView view, int description) {
        Context context = view.getContext();
        String descriptionRes = context.getString(description);
        view.setContentDescription(descriptionRes);
    }

}
