package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of {@code activity_all_highlights.xml}. */
public final class ActivityAllHighlightsBinding implements ViewBinding {
    private final View root;
    public final MaterialToolbar toolbar;
    public final RecyclerView rvAllHighlights;

    private ActivityAllHighlightsBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.rvAllHighlights = root.findViewById(R.id.rvAllHighlights);
    }

    public static ActivityAllHighlightsBinding inflate(LayoutInflater inflater) {
        return new ActivityAllHighlightsBinding(inflater.inflate(R.layout.activity_all_highlights, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
