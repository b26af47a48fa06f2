package filter;

import android.view.KeyEvent;
import android.view.View;

import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity;

/** The Enter key of the keyword field adds the typed keyword to the list. */
public final class KeywordKeyListener implements View.OnKeyListener {
    public final KeywordsFilterActivity activity;

    public KeywordKeyListener(KeywordsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.addKeyword();
        }
        return true;
    }
}
