/*
 * Serves the add-URL dialog's controls with one listener class, where the stored type picks the
 * action. Type 0 closes the dialog, type 1 checks and submits the typed URL for download, and any
 * other value opens the tag picker. Each branch reaches into the AddUrlDialogFragment it holds for
 * the current view in O, the selected tags and its helper methods. Because of that, a click only
 * works while that fragment's view is attached.
 */
package app.addurl;

import android.text.Editable;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.dradedex.mrga.feature.downloader.DownloaderService;
import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;

import gd.ImageUrlParser;

import k3.Intrinsics;

import pg.StringsKt;

import xf.CollectionsKt;
import xf.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class AddUrlClickListener implements View.OnClickListener {

    // 0 closes the dialog, 1 saves the URL, anything else opens tag selection
    public final int type;
    public final AddUrlDialogFragment fragment;

    public AddUrlClickListener(AddUrlDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CharSequence charSequence = null;
        if (type == 0) {
            AddUrlDialogFragment fragment = this.fragment;
            int flag = AddUrlDialogFragment.DEFAULT_FLAG;
            Intrinsics.e(fragment, "this$0");
            fragment.P0(false, false);
        } else if (type == 1) {
            AddUrlDialogFragment fragment2 = this.fragment;
            int flag = AddUrlDialogFragment.DEFAULT_FLAG;
            Intrinsics.e(fragment2, "this$0");
            View view2 = fragment2.O;
            Editable text = ((AppCompatEditText) (view2 == null ? null : view2.findViewById(R.id.etUrl))).getText();
            if (text != null) {
                charSequence = StringsKt.b0(text);
            }
            // Only text that URLUtil accepts as a valid URL is submitted. Null text, or text that
            // fails the check, takes the else branch: the field shows the validation error and the
            // dialog stays open.
            if (charSequence != null && URLUtil.isValidUrl(charSequence.toString())) {
                List<TagEntity> list = fragment2.selectedTags;
                DownloadInput.TagInfo tagInfo = null;
                // selectedTags stays null until the tag picker first returns a result, so the
                // download then carries no TagInfo. An empty returned selection still produces a
                // TagInfo with an empty id list.
                if (list != null) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.A(list, 10));
                    for (TagEntity tagEntity : (Iterable<TagEntity>)list) {
                        arrayList.add(Long.valueOf(tagEntity.id));
                    }
                    // Type 1 with the ids only; the masked TagInfo constructor leaves tagNames
                    // null.
                    tagInfo = new DownloadInput.TagInfo(1, arrayList, null, 4);
                }
                // Mask 4 clears the feed part, so a pasted URL carries only its link and the
                // optional tags.
                DownloaderService.start(fragment2.A0(), ImageUrlParser.l(new DownloadInput(charSequence.toString(), tagInfo, null, 4)));
                // The dialog closes only after the request has been handed to DownloaderService.
                fragment2.P0(false, false);
            } else {
                View view3 = fragment2.O;
                ((AppCompatEditText) (view3 == null ? null : view3.findViewById(R.id.etUrl))).setError(fragment2.O(R.string.add_url_validation_error));
            }
        } else {
            AddUrlDialogFragment fragment3 = this.fragment;
            int flag = AddUrlDialogFragment.DEFAULT_FLAG;
            Intrinsics.e(fragment3, "this$0");
            // Request code 109 is the one the fragment's onActivityResult checks before it
            // rebuilds the tag chips.
            fragment3.startActivityForResult(TagsActivity.createIntent(fragment3.A0(), EmptyList.j, true, null), 109);
        }
    }
}
