package common;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.dradedex.mrga.feature.assistant.localnews.countrylist.Country;
import com.dradedex.plenary.R;

import adapter.BaseListAdapter;
import adapter.BaseViewHolder;

/** The countries of the local-news assistant: flag and name; a tap is reported on {@link #clicks}. */
public final class CountryAdapter extends BaseListAdapter<Country, CountryAdapter.CountryViewHolder> {

    public final class CountryViewHolder extends BaseViewHolder<Country> {
        public final TextView flag;
        public final TextView name;

        public CountryViewHolder(View view) {
            super(view);
            flag = view.findViewById(R.id.tvFlag);
            name = view.findViewById(R.id.tv_title);
            view.setOnClickListener(v -> click(this));
        }

        @Override
        public void bind(Object item) {
            Country country = (Country) item;
            flag.setText(country.flag);
            name.setText(country.name);
        }
    }

    public CountryAdapter(SharedPreferences prefs) {
        super(R.layout.item_country, true, R.anim.item_animation_fall_down, prefs);
    }

    @Override
    public BaseViewHolder<Country> onCreateViewHolder(View view) {
        return new CountryViewHolder(view);
    }
}
