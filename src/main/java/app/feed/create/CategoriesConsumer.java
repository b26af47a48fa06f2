/*
 * Handles three kinds of event for the category picker screen, chosen by kind. Kind 0 asks the
 * view model to recompute whether saving is allowed. Kind 1 builds and shows a non-cancelable
 * dialog for entering a new category name. Any other kind renders a ViewState: a successful save
 * ends the screen with a toast and an OK result, and otherwise the state's categories go to the
 * activity's adapter while its flag drives the save button.
 */
package app.feed.create;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.ListAdapter;

import app.click.ClickDispatcher;

import com.google.android.material.button.MaterialButton;
import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity;
import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;
import com.dradedex.plenary.R;

import kotlin.Unit;

import runtime.Checks;

import rx.Consumer;

import app.topic.DialogKeyListener;
import app.topic.DialogShowListener;

public final class CategoriesConsumer implements Consumer {

    // Selects which of the activity's reactions this consumer performs.
    public final int kind;
    public final CategoriesActivity activity;

    /**
     * kind is not checked, so any value other than 0 or 1 takes the ViewState branch.
     */
    public CategoriesConsumer(CategoriesActivity categoriesActivity, int kind) {
        this.kind = kind;
        this.activity = categoriesActivity;
    }

    /**
     * What obj must be depends on kind: kind 0 ignores it, kind 1 casts it to Unit, and the rest
     * cast it to ViewState, so a null there fails when saveSuccess is read.
     */
    @Override
    public final void accept(Object obj) {
        final CategoriesActivity categoriesActivity;
        switch (this.kind) {
            case 0:
                categoriesActivity = this.activity;
                int i = CategoriesActivity.DEFAULT_CODE;
                Checks.checkParameter(categoriesActivity, "this$0");
                categoriesActivity.getViewModel().updateSaveEnabled();
                return;
            case 1:
                CategoriesActivity categoriesActivity2 = this.activity;
                kotlin.Unit unit = (kotlin.Unit) obj;
                int i2 = CategoriesActivity.DEFAULT_CODE;
                Checks.checkParameter(categoriesActivity2, "this$0");
                // The layout is inflated with no parent, and the same view is later handed to the
                // show listener.
                final View inflate = LayoutInflater.from(categoriesActivity2).inflate(R.layout.dialog_add_category, null);
                final Dialog dialog = new Dialog(categoriesActivity2);
                dialog.requestWindowFeature(1);
                dialog.setContentView(inflate);
                Window window = dialog.getWindow();
                Checks.checkNotNull(window);
                // A ColorDrawable of 0 is fully transparent, so only what the inflated layout
                // draws is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                ((AppCompatEditText) dialog.findViewById(R.id.etCategoryName)).addTextChangedListener(new CategoryNameWatcher(dialog));
                ((MaterialButton) dialog.findViewById(R.id.btnSaveCategory)).setOnClickListener(new ClickDispatcher(categoriesActivity2, dialog));

                dialog.setOnKeyListener(new DialogKeyListener(dialog, 6));

                // It is registered before show() so it also runs on this first showing.
                dialog.setOnShowListener(new DialogShowListener(inflate, categoriesActivity2));
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.clearFlags(131080);
                }
                Window window3 = dialog.getWindow();
                if (window3 != null) {
                    window3.setSoftInputMode(4);
                }
                // With cancel disabled, back presses and outside touches do not close the dialog,
                // so closing is left to the listeners wired above.
                dialog.setCancelable(false);
                dialog.show();
                return;
            default:
                CategoriesActivity categoriesActivity3 = this.activity;
                CategoriesViewModel.ViewState viewState = (CategoriesViewModel.ViewState) obj;
                int i3 = CategoriesActivity.DEFAULT_CODE;
                Checks.checkParameter(categoriesActivity3, "this$0");
                // A successful save takes precedence, and on that path the list and save button
                // are not refreshed.
                if (viewState.saveSuccess) {
                    Toast.makeText(categoriesActivity3, R.string.create_successful, 1).show();
                    // -1 is Activity.RESULT_OK, which the caller receives once this activity
                    // finishes.
                    categoriesActivity3.setResult(-1);
                    categoriesActivity3.finishAfterCreate();
                    return;
                }
                // The adapter must be assigned before the first unsuccessful ViewState arrives,
                // because a null adapter ends in throwUninitialized.
                ListAdapter adapter = categoriesActivity3.adapter;
                if (adapter != null) {
                    adapter.submitList(viewState.categories);
                    ((MaterialButton) categoriesActivity3.findViewById(R.id.btnSave)).setEnabled(viewState.isSaveEnabled);
                    return;
                } else {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
        }
    }
}
