/*
 * Reacts to a dialog being shown in one of three ways, fixed by the constructor that built the
 * listener. An edit-text target gets a keyboard runnable posted to its own message queue. An
 * add-URL fragment has the runnable posted onto the etUrl field found in the fragment's root view.
 * A premium plans fragment gets the Monthly plan pushed into its selected-plan subject.
 */
package app.domains;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.addurl.AddUrlDialogFragment;
import app.dispatch.ShowKeyboardRunnable;

import com.dradedex.mrga.feature.premium.PremiumPlansFragment;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements android.content.DialogInterface.OnShowListener {
    /**
     * Selects the onShow branch. The three constructors set 0, 1 and 2, and target holds the
     * object that matches the kind.
     */
    public final int kind;
    public final Object target;

    public DialogShowListener(AppCompatEditText editText) {
        this.kind = 0;
        this.target = editText;
    }

    public DialogShowListener(AddUrlDialogFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public DialogShowListener(PremiumPlansFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                AppCompatEditText editText = (AppCompatEditText) this.target;
                // Posting queues the runnable on the view's message queue, so it runs after this
                // show callback returns rather than inside it.
                editText.post(new ShowKeyboardRunnable(editText));
                return;
            case 1:
                AddUrlDialogFragment fragment = (AddUrlDialogFragment) this.target;
                int flag = AddUrlDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When the root view is null, the lookup yields null and the post call throws a
                // NullPointerException.
                View rootView = fragment.O;
                ((AppCompatEditText) (rootView == null ? null : rootView.findViewById(R.id.etUrl))).post(new ShowKeyboardRunnable(fragment));
                return;
            // Reached for kind 2, which is set only by the premium plans constructor.
            default:
                PremiumPlansFragment plansFragment = (PremiumPlansFragment) this.target;
                int value = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(plansFragment, "this$0");
                plansFragment.selectedPlanSubject.e(PremiumPlansFragment.Plan.Monthly);
                return;
        }
    }
}
