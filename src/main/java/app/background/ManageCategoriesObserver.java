/*
 * Applies values from the manage-categories activity's streams to that activity, with kind
 * choosing how each value is read: 0 item events, 1 list positions, 2 delete confirmations, 3 save
 * triggers, 4 save results, and any higher number view states. A branch that needs the activity's
 * adapter, footerAdapter or binding calls k3.f_2.o with that field's name and ends in throw null
 * when the field is null. Every list change goes both to the activity's onCategoriesChanged and to
 * the ListAdapter's submitList.
 */
package app.background;

import android.widget.Toast;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArticleBinding;
import app.callbacks.DispatchCallback;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.dradedex.mrga.feature.managecategories.ManageCategoriesActivity;
import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.plenary.R;
import app.backup.ui.DismissDialogListener;

import app.ui.ActivityExtensionsKt;
import app.ui.ViewUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.logging.Logs;

import ve.q_2;
import ve.r_2;

import wf.p_2;

public final class ManageCategoriesObserver implements af.f_2 {
    public final ManageCategoriesActivity activity;
    // Selects which of the activity's streams this observer handles
    public final int kind;

    public ManageCategoriesObserver(ManageCategoriesActivity manageCategoriesActivity, int i) {
        this.kind = i;
        this.activity = manageCategoriesActivity;
    }

    @Override
    public final void e(Object obj) {
        int i = this.kind;
        // 8 is View.GONE, used below for the list's visibility.
        int i2 = 8;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            ManageCategoriesActivity this$0 = this.activity;
                            ManageCategoriesViewModel.ViewState viewState = (ManageCategoriesViewModel.ViewState) obj;
                            int i5 = ManageCategoriesActivity.REQUEST_CODE;
                            k3.f_2.e(this$0, "this$0");
                            ArticleBinding articleBinding = this$0.binding;
                            // A null binding is not tolerated: k3.f_2.o gets the field name, and
                            // the branch ends with throw null, which raises a NullPointerException
                            // if k3.f_2.o returns.
                            if (articleBinding == null) {
                                k3.f_2.o("binding");
                                throw null;
                            }
                            SpinKitView spinKitView = (SpinKitView) articleBinding.domainText;
                            k3.f_2.d(spinKitView, "binding.progressBar");
                            // 0 is View.VISIBLE, so the spinner shows only for Loading and is
                            // hidden for Content or any other state.
                            spinKitView.setVisibility(viewState instanceof ManageCategoriesViewModel.ViewState.Loading ? 0 : 8);
                            ArticleBinding articleBinding2 = this$0.binding;
                            if (articleBinding2 == null) {
                                k3.f_2.o("binding");
                                throw null;
                            }
                            RecyclerView recyclerView = (RecyclerView) articleBinding2.timeText;
                            k3.f_2.d(recyclerView, "binding.rvManageCategories");
                            boolean z = viewState instanceof ManageCategoriesViewModel.ViewState.Content;
                            recyclerView.setVisibility(z ? 0 : i2);
                            // Only Content carries items; other states only change visibility and
                            // leave the adapter as it was.
                            if (z) {
                                List<CategoryEntity> list = ((ManageCategoriesViewModel.ViewState.Content) viewState).items;
                                this$0.onCategoriesChanged(list);
                                ListAdapter listAdapter = this$0.adapter;
                                if (listAdapter != null) {
                                    listAdapter.submitList(xf.k_2.W(list));
                                    RecyclerView.Adapter footerAdapter = this$0.footerAdapter;
                                    if (footerAdapter != null) {
                                        footerAdapter.a.b();
                                        ArticleBinding articleBinding3 = this$0.binding;
                                        if (articleBinding3 != null) {
                                            MaterialButton materialButton = (MaterialButton) articleBinding3.contentText;
                                            k3.f_2.d(materialButton, "binding.btnSaveCategories");
                                            ViewUtilsKt.animateButtonVisibility(materialButton, false);
                                            // finishIfInvalidKeyStore runs after each Content
                                            // update, once the list and the save button have been
                                            // refreshed.
                                            ActivityExtensionsKt.finishIfInvalidKeyStore(this$0);
                                            return;
                                        }
                                        k3.f_2.o("binding");
                                        throw null;
                                    }
                                    k3.f_2.o("footerAdapter");
                                    throw null;
                                }
                                k3.f_2.o("adapter");
                                throw null;
                            }
                            return;
                        }
                        ManageCategoriesActivity this$02 = this.activity;
                        Boolean it = (Boolean) obj;
                        int i6 = ManageCategoriesActivity.REQUEST_CODE;
                        k3.f_2.e(this$02, "this$0");
                        k3.f_2.d(it, "it");
                        // A false result is ignored, while true shows a toast with duration 0, the
                        // short length, and closes the screen.
                        if (it.booleanValue()) {
                            Toast.makeText(this$02.getApplicationContext(), R.string.changes_saved, 0).show();
                            this$02.close();
                            return;
                        }
                        return;
                    }
                    ManageCategoriesActivity this$03 = this.activity;
                    kotlin.Unit unit = (kotlin.Unit) obj;
                    int i7 = ManageCategoriesActivity.REQUEST_CODE;
                    k3.f_2.e(this$03, "this$0");
                    ManageCategoriesViewModel viewModel = this$03.getViewModel();
                    ListAdapter listAdapter2 = this$03.adapter;
                    if (listAdapter2 != null) {
                        // The save reads the list the adapter shows at the moment the event
                        // arrives.
                        List<CategoryEntity> currentList = listAdapter2.d.f;
                        k3.f_2.d(currentList, "adapter.currentList");
                        Objects.requireNonNull(viewModel);
                        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = viewModel.disposables;
                        r_2 source = new if_.p_2<>(currentList).C();
                        i1.d_2 identity = i1.d_2.w;
                        jf.j_2 mapped = new jf.j_2<>(source, identity);
                        DispatchCallback callback = new DispatchCallback(viewModel);
                        // The chain runs from this list through i1.d_2.w and a DispatchCallback
                        // bound to the view model, with j and k_2 applied afterwards. sf.d_2.b
                        // receives it with IgnoreErrorLambda.INSTANCE and a SetLoadingTrueLambda
                        // for the view model, and the result goes to sf.a_2.g with the view
                        // model's disposables.
                        r_2 type = new jf.j_2<>(mapped, callback).j(tf.a_2.c);
                        q_2 mainThread = xe.a_2.a();
                        sf.a_2.g(disposables, sf.d_2.b(new jf.k_2<>(type, mainThread), IgnoreErrorLambda.INSTANCE, new SetLoadingTrueLambda(viewModel)));
                        return;
                    }
                    k3.f_2.o("adapter");
                    throw null;
                }
                ManageCategoriesActivity this$04 = this.activity;
                ManageCategoriesViewModel.DeleteConfirmationState state = (ManageCategoriesViewModel.DeleteConfirmationState) obj;
                int i8 = ManageCategoriesActivity.REQUEST_CODE;
                k3.f_2.e(this$04, "this$0");
                x7.b_2 builder = new x7.b_2(this$04);
                builder.m(R.string.delete_category_confirm_title);
                // state.count chooses the plural form and is also formatted into the message after
                // the category name; in English, a count of 1 selects the "one" form.
                String message = this$04.getResources().getQuantityString(R.plurals.delete_category_confirm_msg, state.count, state.category.name, Integer.valueOf(state.count));
                builder.a.g = message;
                // Yes hands the state to ConfirmDeleteClickListener, which dismisses the dialog
                // and starts the deletion; No uses DismissDialogListener.DISMISS_CATEGORIES.
                builder.k(R.string.yes, new ConfirmDeleteClickListener(this$04, state)).i(R.string.no, DismissDialogListener.DISMISS_CATEGORIES).h();
                return;
            }
            ManageCategoriesActivity this$05 = this.activity;
            // Kind 1 receives a list index and drops that row locally, without calling the view
            // model.
            Integer position = (Integer) obj;
            int i9 = ManageCategoriesActivity.REQUEST_CODE;
            k3.f_2.e(this$05, "this$0");
            ListAdapter listAdapter3 = this$05.adapter;
            if (listAdapter3 != null) {
                // The removal happens on the list that xf.k_2.W returns for the adapter's current
                // list, cast to ArrayList. The edited list then goes to both onCategoriesChanged
                // and submitList.
                List<CategoryEntity> list = xf.k_2.W(listAdapter3.d.f);
                // intValue() selects remove(int index), so position 2 drops the third entry rather
                // than an element equal to 2.
                k3.f_2.d(position, "position");
                ((ArrayList) list).remove(position.intValue());
                this$05.onCategoriesChanged(list);
                ListAdapter listAdapter4 = this$05.adapter;
                if (listAdapter4 != null) {
                    listAdapter4.submitList(list);
                    return;
                } else {
                    k3.f_2.o("adapter");
                    throw null;
                }
            }
            k3.f_2.o("adapter");
            throw null;
        }
        ManageCategoriesActivity this$06 = this.activity;
        CategoryItemEvents.Event event = (CategoryItemEvents.Event) obj;
        int i10 = ManageCategoriesActivity.REQUEST_CODE;
        k3.f_2.e(this$06, "this$0");
        // Only Delete events are handled; any other event type falls through and is ignored.
        if (event instanceof CategoryItemEvents.Event.Delete) {
            ListAdapter listAdapter5 = this$06.adapter;
            if (listAdapter5 != null) {
                List<CategoryEntity> currentList2 = listAdapter5.d.f;
                CategoryItemEvents.Event.Delete deleteEvent = (CategoryItemEvents.Event.Delete) event;
                // The category is looked up by the event's position in the adapter's current list,
                // so that position must be a valid index of the list at this moment.
                CategoryEntity category = currentList2.get(deleteEvent.position);
                Logs.log("Trying to delete " + category.name);
                ManageCategoriesViewModel viewModel2 = this$06.getViewModel();
                int i11 = deleteEvent.position;
                // This is the same deleteCategory(position, category) call that DeleteItemRunnable
                // makes once a confirmed deletion has run.
                viewModel2.deleteCategory(i11, category);
                return;
            }
            k3.f_2.o("adapter");
            throw null;
        }
    }
}
