/*
 * One consumer type with two behaviours, chosen by mode. Mode 0 takes a Unit event and opens the
 * add-tag dialog. Any other mode takes a TagsViewModel.State. After a successful update it closes
 * the screen; otherwise it submits the state's items to the activity's adapter.
 */
package app.tags;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.b0_2;

import af.Consumer;

import app.click.ClickDispatcher;
import app.topic.DialogKeyListener;
import app.topic.DialogShowListener;

import com.google.android.material.button.MaterialButton;
import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.feature.tag.TagsViewModel;
import com.dradedex.plenary.R;

import k3.Intrinsics;


public final class TagsActivityConsumer implements Consumer {
  public final int mode;

  public final TagsActivity activity;

  public TagsActivityConsumer(TagsActivity tagsActivity, int mode) {
    this.mode = mode;
    this.activity = tagsActivity;
  }

  @Override
  public final void accept(Object obj) {
    int mode = this.mode;
    TagsActivity tagsActivity = this.activity;
    // Any mode other than 0, such as 1, falls through to default and must receive a State, or the
    // cast throws ClassCastException.
    switch (mode) {
      case 0:
        kotlin.Unit unit = (kotlin.Unit) obj;
        int showInit = TagsActivity.I;
        Intrinsics.e(tagsActivity, "this$0");
        View inflate = LayoutInflater.from(tagsActivity).inflate(R.layout.dialog_add_tag, null);
        final Dialog dialog = new Dialog(tagsActivity);
        dialog.requestWindowFeature(1);
        // The inflated view is also kept because DialogShowListener needs it.
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        Intrinsics.c(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        ((AppCompatEditText) dialog.findViewById(R.id.etTagName))
            .addTextChangedListener(new TagNameWatcher(dialog));
        ((MaterialButton) dialog.findViewById(R.id.btnSaveTag))
            .setOnClickListener(new ClickDispatcher(tagsActivity, dialog));
        dialog.setOnKeyListener(new DialogKeyListener(dialog, 7));
        // The show listener is attached before show is called, so the show event is not missed.
        // The name field's watcher and the save button's ClickDispatcher also receive the dialog.
        dialog.setOnShowListener(new DialogShowListener(inflate, tagsActivity));
        Window window2 = dialog.getWindow();
        if (window2 != null) {
          window2.clearFlags(131080);
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
          window3.setSoftInputMode(4);
        }
        // With cancelable off, the back key and touches outside the dialog do not dismiss it on
        // their own.
        dialog.setCancelable(false);
        dialog.show();
        return;
      default:
        TagsViewModel.State state = (TagsViewModel.State) obj;
        int stateInit = TagsActivity.I;
        Intrinsics.e(tagsActivity, "this$0");
        // An updated state ends the screen and returns before the list submit, so the items it
        // carries are never shown.
        if (state.updated) {
          Toast.makeText(tagsActivity, R.string.tag_update_successful, 1).show();
          tagsActivity.setResult(-1);
          tagsActivity.closeScreen();
          return;
        }
        // The adapter must be assigned before the first state arrives; otherwise this branch ends
        // in throw null.
        androidx.recyclerview.widget.ListAdapter adapter = tagsActivity.adapter;
        if (adapter != null) {
          adapter.submitList(state.items);
          return;
        } else {
          Intrinsics.o("adapter");
          throw null;
        }
    }
  }
}
