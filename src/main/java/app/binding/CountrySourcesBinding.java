package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of {@code activity_country_sources}: the toolbar ({@code first}), the country's name
 * ({@code second}), the progress bar ({@code third}) and the list of news sources ({@code fourth}).
 */
public final class CountrySourcesBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar first;
    public final TextView second;
    public final ProgressBar third;
    public final Object fourth;

    public CountrySourcesBinding(LinearLayout root, MaterialToolbar first, TextView second, ProgressBar third, RecyclerView fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static CountrySourcesBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_country_sources, null, false);
        int[] ids = {R.id.toolbar, R.id.tvCountry, R.id.progressBar, R.id.rvCountrySources};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        return new CountrySourcesBinding((LinearLayout) view, view.findViewById(R.id.toolbar), view.findViewById(R.id.tvCountry),
                view.findViewById(R.id.progressBar), view.findViewById(R.id.rvCountrySources));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
