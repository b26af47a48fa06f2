package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of {@code activity_norre_lor.xml}, the log of articles that keyword filters blocked. */
public final class ActivityNorreLorBinding implements ViewBinding {
    private final View root;
    public final MaterialToolbar toolbar;
    public final View progressBar;
    public final View emptyView;
    public final LinearLayout llContent;
    public final RecyclerView rvNorreLor;

    private ActivityNorreLorBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.llContent = root.findViewById(R.id.llContent);
        this.rvNorreLor = root.findViewById(R.id.rvNorreLor);
    }

    public static ActivityNorreLorBinding inflate(LayoutInflater inflater) {
        return new ActivityNorreLorBinding(inflater.inflate(R.layout.activity_norre_lor, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
