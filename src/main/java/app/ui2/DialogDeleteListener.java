package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity;

/** Deletes an item from its list when its delete icon is clicked: a keyword chip of the keyword-filter screen. */
public final class DialogDeleteListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final View view;

    public DialogDeleteListener(KeywordsFilterActivity activity, String keyword, View chip) {
        this.owner = activity;
        this.item = keyword;
        this.view = chip;
    }

    @Override
    public void onClick(View clicked) {
        if (owner instanceof KeywordsFilterActivity) {
            ((KeywordsFilterActivity) owner).getKeywords().remove((String) item);
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
