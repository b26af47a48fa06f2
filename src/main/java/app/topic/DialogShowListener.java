/*
 * Once a dialog is shown, queues a ShowKeyboardRunnable on its text input, for one of four screens
 * chosen by constructor. Each constructor sets kind and stores the input's holder as target and
 * the screen as owner, and onShow casts both back by kind. Kind 0 takes the field straight from
 * the search-term binding. Kinds 1 to 3 look it up by id in the inflated dialog view.
 */
package app.topic;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;
import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity;
import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;
import com.dradedex.plenary.R;

import app.binding.DialogEnterSearchTermBinding;
import app.callbacks.ShowKeyboardRunnable;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * target is a binding for kind 0 and a plain dialog view otherwise. owner is the matching
     * activity.
     */
    public final Object target;
    public final Object owner;
    public final int kind;

    public DialogShowListener(DialogEnterSearchTermBinding dialogEnterSearchTermBinding,
                              GNewsTopicActivity activity) {
        this.kind = 0;
        this.target = dialogEnterSearchTermBinding;
        this.owner = activity;
    }

    public DialogShowListener(View dialogView, CategoriesActivity activity) {
        this.kind = 1;
        this.target = dialogView;
        this.owner = activity;
    }

    public DialogShowListener(View dialogView, TagsActivity activity) {
        this.kind = 2;
        this.target = dialogView;
        this.owner = activity;
    }

    public DialogShowListener(View dialogView, ManageTagsActivity activity) {
        this.kind = 3;
        this.target = dialogView;
        this.owner = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                DialogEnterSearchTermBinding this_ = (DialogEnterSearchTermBinding) this.target;
                GNewsTopicActivity this_1 = (GNewsTopicActivity) this.owner;
                // post puts the runnable on the view's message queue, so it runs after the show
                // callback returns rather than inside onShow.
                this_.etSearchTerm.post(new ShowKeyboardRunnable(this_, this_1));
                return;
            case 1:
                View dialogView = (View) this.target;
                CategoriesActivity categoriesActivity = (CategoriesActivity) this.owner;
                // findViewById returns null if the dialog view lacks etCategoryName, and post
                // would then throw NullPointerException.
                AppCompatEditText categoryName = (AppCompatEditText) dialogView.findViewById(R.id.etCategoryName);
                categoryName.post(new ShowKeyboardRunnable(dialogView, categoriesActivity));
                return;
            case 2:
                View dialogView1 = (View) this.target;
                TagsActivity tagsActivity = (TagsActivity) this.owner;
                AppCompatEditText tagName = (AppCompatEditText) dialogView1.findViewById(R.id.etTagName);
                tagName.post(new ShowKeyboardRunnable(dialogView1, tagsActivity));
                return;
            default:
                // Any kind other than 0 to 2 is handled as the manage-tags screen, which uses the
                // same etTagName id as the tags screen.
                View dialogView2 = (View) this.target;
                ManageTagsActivity manageTagsActivity = (ManageTagsActivity) this.owner;
                AppCompatEditText tagName1 = (AppCompatEditText) dialogView2.findViewById(R.id.etTagName);
                tagName1.post(new ShowKeyboardRunnable(dialogView2, manageTagsActivity));
                return;
        }
    }
}
