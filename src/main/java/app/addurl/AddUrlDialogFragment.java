/*
 * A dialog where the user types a URL and optionally picks tags before a download starts.
 * onViewCreated stores the inflated view in O and wires the cross, the save button and an initial
 * add-tags chip to AddUrlClickListener; it also subscribes to text changes of the URL field. The
 * tag chip starts TagsActivity with request code 109. onActivityResult stores the returned tags in
 * selectedTags, which the save click reads later, and rebuilds the chip row. The usual order is
 * therefore view creation, optional tag picking, then save. O is cleared in onDestroyView, after
 * which every lookup through it yields null.
 */
package app.addurl;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.click.ClickDispatcher;
import app.domains.DialogShowListener;
import app.ui2.ChangeObserver;
import app.util4.UtilKt;

import cf.Functions;

import k3.Intrinsics;

import app.binding2.TextViewTextChangesObservable;

import sf.Subscriptions;

import ye.CompositeDisposable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;

import java.util.ArrayList;
import java.util.List;

public final class AddUrlDialogFragment extends DialogFragment implements app.click.ClickTarget {

    /**
     * Receives the URL field's text-change subscription made in onViewCreated.
     */
    public final CompositeDisposable disposables = new CompositeDisposable(0);
    /**
     * Tags returned by the picker. It is null until the first accepted result, and each later
     * result replaces the whole list.
     */
    public List<TagEntity> selectedTags;

    public static final int DEFAULT_FLAG = 0;

    /** The dialog's view while it is shown (the Fragment's view, under the name R8 left it read); null before and after. */
    public View O;

    /** The context the dialog runs in (requireContext, under R8's name). */
    public android.content.Context A0() {
        return requireContext();
    }

    /** Closes the dialog (R8's dismissInternal: {@code allowStateLoss} as dismissAllowingStateLoss does). */
    public void P0(boolean allowStateLoss, boolean fromOnDismiss) {
        // Both calls from AddUrlClickListener pass false, so they end in a plain dismiss().
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** The "edit tags" chip (its ClickDispatcher, with the tags picked): the tag picker opens with them selected. */
    @Override
    public void onClicked(Object tags) {
        // Reopens the picker with the current tags so they appear selected. The result comes back
        // through onActivityResult under the same request code 109.
        startActivityForResult(com.dradedex.mrga.feature.tag.TagsActivity.createIntent(A0(), (List<?>) tags, true, null), 109);
    }

    /** A string resource (getString, under R8's name). */
    public String O(int resId) {
        return getString(resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, every lookup through O sees null rather than the destroyed view.
        this.O = null;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        Intrinsics.e(dialog, "dialog");
        super.setupDialog(dialog, style);
        // DialogShowListener is given this fragment and runs when the dialog is shown.
        dialog.setOnShowListener(new DialogShowListener(this));
        Window window = dialog.getWindow();
        if (window != null) {
            // FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM
            window.clearFlags(131080);
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            window3.setSoftInputMode(4);
        }
        Window window4 = dialog.getWindow();
        Intrinsics.c(window4);
        // Colour 0 is fully transparent, so only the inflated layout's own background is visible
        // around the content.
        window4.setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(1);
        // A touch outside the dialog does not dismiss it; the cross and a successful save are its
        // close paths in this code.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code -1 with a non-null intent for request 109 is handled. Any other outcome
        // leaves selectedTags and the chips as they were.
        if (requestCode == 109 && resultCode == -1 && intent != null) {
            ArrayList<TagEntity> parcelableArrayListExtra = intent.getParcelableArrayListExtra("selected_tags");
            Intrinsics.c(parcelableArrayListExtra);
            this.selectedTags = parcelableArrayListExtra;
            View view = this.O;
            ((ChipGroup) (view == null ? null : view.findViewById(R.id.cgTags))).removeAllViews();
            for (TagEntity tagEntity : parcelableArrayListExtra) {
                View view2 = this.O;
                ChipGroup chipGroup = (ChipGroup) (view2 == null ? null : view2.findViewById(R.id.cgTags));
                Chip chip = new Chip(A0(), null);
                chip.setText(tagEntity.name);
                // Turning off the minimum touch target keeps each chip at its drawn size without
                // extra padding.
                chip.setEnsureMinTouchTargetSize(false);
                chipGroup.addView(chip);
            }
            View view3 = this.O;
            ChipGroup chipGroup2 = (ChipGroup) (view3 == null ? null : view3.findViewById(R.id.cgTags));
            Chip chip2 = new Chip(A0(), null);
            // The trailing chip reads as add when the returned list is empty and as edit
            // otherwise. For example, two returned tags give two name chips followed by one edit
            // chip.
            chip2.setChipIconResource(parcelableArrayListExtra.isEmpty() ? R.drawable.ic_add : R.drawable.ic_edit);
            chip2.setChipIconSize(UtilKt.dipToPx(16.0f));
            chip2.setText(parcelableArrayListExtra.isEmpty() ? R.string.add_tags : R.string.edit_tags);
            chip2.setEnsureMinTouchTargetSize(false);
            chip2.setIconStartPadding(UtilKt.dipToPx(4.0f));
            // Unlike the first chip, which uses AddUrlClickListener type 2, this one dispatches
            // through ClickDispatcher. It carries the returned list, with this fragment as the
            // click target.
            chip2.setOnClickListener(new ClickDispatcher(parcelableArrayListExtra, this));
            chipGroup2.addView(chip2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.add_url_download, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        // O must be set before anything else here, because every findViewById below and in the
        // click handlers goes through it.
        this.O = view;
        View view2 = this.O;
        ((ImageView) (view2 == null ? null : view2.findViewById(R.id.ivCross))).setOnClickListener(new AddUrlClickListener(this, 0));
        CompositeDisposable compositeDisposable = this.disposables;
        View view3 = this.O;
        View etUrl = view3 == null ? null : view3.findViewById(R.id.etUrl);
        Intrinsics.d(etUrl, "etUrl");
        TextView urlText = (TextView) etUrl;
        Intrinsics.f(urlText, "$this$textChanges");
        // Each text change in the URL field is delivered to a ChangeObserver that holds this
        // fragment, and the subscription is added to disposables.
        Subscriptions.g(compositeDisposable, new TextViewTextChangesObservable(urlText).x(new ChangeObserver(this), Functions.e, Functions.c, Functions.d));

        View view4 = this.O;
        ((MaterialButton) (view4 == null ? null : view4.findViewById(R.id.btnSave))).setOnClickListener(new AddUrlClickListener(this, 1));
        View view5 = this.O;
        ChipGroup chipGroup = (ChipGroup) (view5 == null ? null : view5.findViewById(R.id.cgTags));
        Chip chip = new Chip(A0(), null);
        chip.setChipIconResource(R.drawable.ic_add);
        chip.setIconStartPadding(UtilKt.dipToPx(4.0f));
        chip.setText(R.string.add_tags);
        chip.setChipIconSize(UtilKt.dipToPx(16.0f));
        // Starting chip shown before any tags are chosen; type 2 opens the picker.
        chip.setOnClickListener(new AddUrlClickListener(this, 2));
        chipGroup.addView(chip);
    }

}
