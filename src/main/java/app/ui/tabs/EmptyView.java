/*
 * Plain View subclass that adds nothing beyond a constructor taking only a context.
 */
package app.ui.tabs;

import android.view.View;

public class EmptyView extends View {
    public EmptyView(android.content.Context context) {
        super(context);
    }
}
