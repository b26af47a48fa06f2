/*
 * Callback contract for reacting to a single click on an Android View.
 */
package app.menu;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
