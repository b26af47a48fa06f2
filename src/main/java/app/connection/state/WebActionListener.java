/*
 * Click handler for the web-access screen's address, holding the activity and a binding. The id
 * passed at construction picks the action. Id 0 copies the address text to the clipboard and shows
 * a confirmation snackbar over the content view. Any other id opens a share with an invitation
 * built from the same text.
 */
package app.connection.state;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.dradedex.mrga.feature.web.AccessWebActivity;

import af.f_2;
import app.binding.FragmentBindingHolder;
import feature.view.widgets.UiUtils;

public final class WebActionListener implements f_2 {
    public final int $r8$classId;
    public final AccessWebActivity f$0;
    public final FragmentBindingHolder f$1;

    public WebActionListener(AccessWebActivity accessWebActivity, FragmentBindingHolder fragmentBindingHolder, int i10) {
        this.$r8$classId = i10;
        this.f$0 = accessWebActivity;
        this.f$1 = fragmentBindingHolder;
    }

    @Override // af.f_2
    public final void e(Object obj) {
        // The id is fixed per instance, so one class serves both actions.
        switch (this.$r8$classId) {
            case 0: {
                AccessWebActivity activity = this.f$0;
                FragmentBindingHolder binding = this.f$1;
                ((ClipboardManager) activity.clipboardManager$delegate.getValue())
                        .setPrimaryClip(ClipData.newPlainText("plenary web address", ((TextView) binding.addressText).getText()));
                // Attached to android.R.id.content, the activity's root content view.
                Snackbar snackbar = Snackbar.n(activity.findViewById(android.R.id.content), "Address copied to clipboard",
                        0);
                snackbar.h(null);
                snackbar.o();
                return;
            }
            default: {
                AccessWebActivity activity = this.f$0;
                FragmentBindingHolder binding = this.f$1;
                // The address is read from the text view at click time, so the share carries
                // whatever text it shows then.
                UiUtils.share(activity, "", "Visit " + ((TextView) binding.addressText).getText() + " to access Plenary on your computer");
                return;
            }
        }
    }
}
