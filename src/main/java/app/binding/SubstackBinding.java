package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/** The views of {@code activity_substack} (the Substack assistant). */
public final class SubstackBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final TextInputEditText tieSubstack;
    public final TextView tvUrl;
    public final FloatingActionButton indicator;
    public final RecyclerView rvCategories;

    public SubstackBinding(LinearLayout root, MaterialToolbar toolbar, TextInputEditText tieSubstack, TextView tvUrl,
                           FloatingActionButton indicator, RecyclerView rvCategories) {
        this.root = root;
        this.toolbar = toolbar;
        this.tieSubstack = tieSubstack;
        this.tvUrl = tvUrl;
        this.indicator = indicator;
        this.rvCategories = rvCategories;
    }

    public static SubstackBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_substack, null, false));
    }

    public static SubstackBinding bind(View view) {
        int[] ids = {R.id.toolbar, R.id.tieSubstack, R.id.tvUrl, R.id.indicator, R.id.rvCategories};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new SubstackBinding((LinearLayout) view, (MaterialToolbar) views[0], (TextInputEditText) views[1],
                (TextView) views[2], (FloatingActionButton) views[3], (RecyclerView) views[4]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
